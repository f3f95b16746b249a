/*
 * Builds PeriodicTaskHelper objects from three providers: a PeriodicTaskManager, a
 * UserAssetSyncTask and a RefreshFirebaseTokenTask. create only stores the providers; each get
 * call reads all three in that order and hands the results to newInstance, which passes them to
 * the constructor in the same order.
 */
package com.welnovik.mobile_ui.common.taskmanager;

import com.welnovik.mobile_ui.common.taskmanager.tasks.RefreshFirebaseTokenTask;
import com.welnovik.mobile_ui.common.taskmanager.tasks.UserAssetSyncTask;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PeriodicTaskHelper_Factory implements Factory<PeriodicTaskHelper> {
  private final Provider<PeriodicTaskManager> periodicTaskManagerProvider;

  private final Provider<UserAssetSyncTask> userAssetSyncTaskProvider;

  private final Provider<RefreshFirebaseTokenTask> refreshFirebaseTokenProvider;

  private PeriodicTaskHelper_Factory(Provider<PeriodicTaskManager> periodicTaskManagerProvider,
      Provider<UserAssetSyncTask> userAssetSyncTaskProvider,
      Provider<RefreshFirebaseTokenTask> refreshFirebaseTokenProvider) {
    this.periodicTaskManagerProvider = periodicTaskManagerProvider;
    this.userAssetSyncTaskProvider = userAssetSyncTaskProvider;
    this.refreshFirebaseTokenProvider = refreshFirebaseTokenProvider;
  }

  @Override
  public PeriodicTaskHelper get() {
    // Each call asks all three providers again and keeps nothing, so whether two helpers share a
    // manager or task objects depends only on how each provider is scoped.
    return newInstance(periodicTaskManagerProvider.get(), userAssetSyncTaskProvider.get(), refreshFirebaseTokenProvider.get());
  }

  public static PeriodicTaskHelper_Factory create(
      Provider<PeriodicTaskManager> periodicTaskManagerProvider,
      Provider<UserAssetSyncTask> userAssetSyncTaskProvider,
      Provider<RefreshFirebaseTokenTask> refreshFirebaseTokenProvider) {
    return new PeriodicTaskHelper_Factory(periodicTaskManagerProvider, userAssetSyncTaskProvider, refreshFirebaseTokenProvider);
  }

  /**
   * Lets callers build a helper from objects they already hold, without providers; get also routes
   * through here, so both paths use the same constructor call.
   */
  public static PeriodicTaskHelper newInstance(PeriodicTaskManager periodicTaskManager,
      UserAssetSyncTask userAssetSyncTask, RefreshFirebaseTokenTask refreshFirebaseToken) {
    return new PeriodicTaskHelper(periodicTaskManager, userAssetSyncTask, refreshFirebaseToken);
  }
}
