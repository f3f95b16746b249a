/*
 * Builds BnplRootViewmodel instances for Dagger. create wraps three use-case providers in a
 * factory, and each get call resolves all three and passes them to newInstance, which calls the
 * view-model constructor. newInstance can also be called directly with ready-made use cases, which
 * skips the providers.
 */
package com.welnovik.mobile_ui.bnpl.home.root;

import com.welnovik.domain.usecase.bnpl.home.FetchCardsUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase;
import com.welnovik.domain.usecase.bnpl.home.IsUserWhitelistedUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplRootViewmodel_Factory implements Factory<BnplRootViewmodel> {
  private final Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider;

  private final Provider<FetchCardsUseCase> fetchCardsProvider;

  private final Provider<IsUserWhitelistedUseCase> isUserWhitelistedUseCaseProvider;

  // Private, so instances come only from create. The providers are stored without being called, so
  // no use case is resolved until get runs.
  private BnplRootViewmodel_Factory(Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider,
      Provider<FetchCardsUseCase> fetchCardsProvider,
      Provider<IsUserWhitelistedUseCase> isUserWhitelistedUseCaseProvider) {
    this.fetchHomeSettingsProvider = fetchHomeSettingsProvider;
    this.fetchCardsProvider = fetchCardsProvider;
    this.isUserWhitelistedUseCaseProvider = isUserWhitelistedUseCaseProvider;
  }

  @Override
  public BnplRootViewmodel get() {
    // Java evaluates arguments left to right, so home settings are resolved first, then cards,
    // then the whitelist use case. If a provider throws, construction stops there.
    return newInstance(fetchHomeSettingsProvider.get(), fetchCardsProvider.get(), isUserWhitelistedUseCaseProvider.get());
  }

  public static BnplRootViewmodel_Factory create(
      Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider,
      Provider<FetchCardsUseCase> fetchCardsProvider,
      Provider<IsUserWhitelistedUseCase> isUserWhitelistedUseCaseProvider) {
    return new BnplRootViewmodel_Factory(fetchHomeSettingsProvider, fetchCardsProvider, isUserWhitelistedUseCaseProvider);
  }

  public static BnplRootViewmodel newInstance(FetchHomeSettingsUseCase fetchHomeSettings,
      FetchCardsUseCase fetchCards, IsUserWhitelistedUseCase isUserWhitelistedUseCase) {
    return new BnplRootViewmodel(fetchHomeSettings, fetchCards, isUserWhitelistedUseCase);
  }
}
