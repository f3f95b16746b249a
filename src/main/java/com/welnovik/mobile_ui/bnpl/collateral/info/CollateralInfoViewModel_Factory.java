/*
 * Builds CollateralInfoViewModel instances for Dagger, holding one Provider per constructor
 * dependency and resolving them only when get is called. create wraps the four providers in a new
 * factory. get pulls a value from each provider and hands them to newInstance, which makes the
 * plain constructor call.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository;
import com.welnovik.domain.usecase.bnpl.collateral.FetchPendingCollateralOnboardingUseCase;
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollateralInfoViewModel_Factory implements Factory<CollateralInfoViewModel> {
  private final Provider<CommonmarkAstNodeParser> mdParserProvider;

  private final Provider<BnplCollateralRepository> repoProvider;

  private final Provider<FetchPendingCollateralOnboardingUseCase> fetchPendingOnboardingProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances outside this class come only from create.
   */
  private CollateralInfoViewModel_Factory(
      Provider<CommonmarkAstNodeParser> mdParserProvider,
      Provider<BnplCollateralRepository> repoProvider,
      Provider<FetchPendingCollateralOnboardingUseCase> fetchPendingOnboardingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mdParserProvider = mdParserProvider;
    this.repoProvider = repoProvider;
    this.fetchPendingOnboardingProvider = fetchPendingOnboardingProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollateralInfoViewModel get() {
    // Every provider is queried on each call, so whether the parser, repository or use case is
    // shared across view models depends on each provider's own scoping. The argument order must
    // match the constructor's parameter order.
    return newInstance(mdParserProvider.get(), repoProvider.get(), fetchPendingOnboardingProvider.get(), savedStateHandleProvider.get());
  }

  public static CollateralInfoViewModel_Factory create(
      Provider<CommonmarkAstNodeParser> mdParserProvider,
      Provider<BnplCollateralRepository> repoProvider,
      Provider<FetchPendingCollateralOnboardingUseCase> fetchPendingOnboardingProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CollateralInfoViewModel_Factory(mdParserProvider, repoProvider, fetchPendingOnboardingProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without any
   * providers.
   */
  public static CollateralInfoViewModel newInstance(CommonmarkAstNodeParser mdParser,
      BnplCollateralRepository repo, FetchPendingCollateralOnboardingUseCase fetchPendingOnboarding,
      SavedStateHandle savedStateHandle) {
    return new CollateralInfoViewModel(mdParser, repo, fetchPendingOnboarding, savedStateHandle);
  }
}
