/*
 * Builds UserAssetSyncTask objects from an AuthRepository provider and an AssetRepository
 * provider. create only stores the providers; each get reads both, auth first, and passes them to
 * newInstance, which forwards them to the constructor in the same order.
 */
package com.welnovik.mobile_ui.common.taskmanager.tasks;

import com.welnovik.domain.repository.asset.AssetRepository;
import com.welnovik.domain.repository.core.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAssetSyncTask_Factory implements Factory<UserAssetSyncTask> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private UserAssetSyncTask_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public UserAssetSyncTask get() {
    // A new task is made per call; the repositories are whatever their providers return, so
    // sharing them between tasks depends on the providers' scoping.
    return newInstance(authRepositoryProvider.get(), assetRepositoryProvider.get());
  }

  public static UserAssetSyncTask_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider) {
    return new UserAssetSyncTask_Factory(authRepositoryProvider, assetRepositoryProvider);
  }

  public static UserAssetSyncTask newInstance(AuthRepository authRepository,
      AssetRepository assetRepository) {
    return new UserAssetSyncTask(authRepository, assetRepository);
  }
}
