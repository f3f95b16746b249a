/*
 * Builds HomeHomeAssetViewModel instances for Dagger. create stores three providers, and each get
 * call asks every provider for its value and passes the three values to newInstance, which calls
 * the view model constructor. This factory caches no view model, so each get call constructs a new
 * one.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.PersistShowUserAssetUseCase;
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeHomeAssetViewModel_Factory implements Factory<HomeHomeAssetViewModel> {
  private final Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider;

  private final Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private HomeHomeAssetViewModel_Factory(
      Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.getUserAssetUseCaseProvider = getUserAssetUseCaseProvider;
    this.persistShowUserAssetProvider = persistShowUserAssetProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public HomeHomeAssetViewModel get() {
    // Providers are asked in constructor-argument order: asset use case, persist use case, then
    // event use case. Whether each call returns a shared or a new dependency depends on how that
    // provider was bound.
    return newInstance(getUserAssetUseCaseProvider.get(), persistShowUserAssetProvider.get(), newEventUserCaseProvider.get());
  }

  /**
   * This is the only way to obtain the factory because the constructor is private. The providers
   * are stored exactly as given, with no null checks.
   */
  public static HomeHomeAssetViewModel_Factory create(
      Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new HomeHomeAssetViewModel_Factory(getUserAssetUseCaseProvider, persistShowUserAssetProvider, newEventUserCaseProvider);
  }

  /**
   * Being static, this lets code that already holds the three dependencies build the view model
   * without going through providers.
   */
  public static HomeHomeAssetViewModel newInstance(GetUserAssetUseCase getUserAssetUseCase,
      PersistShowUserAssetUseCase persistShowUserAsset, NewEventUserCase newEventUserCase) {
    return new HomeHomeAssetViewModel(getUserAssetUseCase, persistShowUserAsset, newEventUserCase);
  }
}
