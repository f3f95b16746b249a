/*
 * Supplies AssetViewModel instances. create captures three providers. get resolves them in order
 * (user asset use case, event use case, fund repository) and passes the results to newInstance,
 * which calls the constructor. Every get call produces a new view model.
 */
package com.welnovik.mobile_ui.asset.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  private final Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  /**
   * Private, so create is the only way to build a factory. The three argument types differ, so
   * swapping any two fails to compile.
   */
  private AssetViewModel_Factory(Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FundRepository> fundRepositoryProvider) {
    this.getUserAssetUseCaseProvider = getUserAssetUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  @Override
  public AssetViewModel get() {
    return newInstance(getUserAssetUseCaseProvider.get(), newEventUserCaseProvider.get(), fundRepositoryProvider.get());
  }

  public static AssetViewModel_Factory create(
      Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FundRepository> fundRepositoryProvider) {
    return new AssetViewModel_Factory(getUserAssetUseCaseProvider, newEventUserCaseProvider, fundRepositoryProvider);
  }

  /**
   * Can be called without providers. It does no null checks, so null arguments go straight to the
   * constructor.
   */
  public static AssetViewModel newInstance(GetUserAssetUseCase getUserAssetUseCase,
      NewEventUserCase newEventUserCase, FundRepository fundRepository) {
    return new AssetViewModel(getUserAssetUseCase, newEventUserCase, fundRepository);
  }
}
