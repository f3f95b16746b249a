/*
 * Builds RecommendationPaymentMethodViewModel objects from three providers. create keeps the
 * providers, and get draws one value from each and passes them to newInstance. newInstance calls
 * the view model constructor with the values in that same order, and code that already holds the
 * use cases can call it without providers.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.StoreBankLandingReturnDestinationUseCase;
import com.welnovik.domain.usecase.recommendation.InvestRecommendationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationPaymentMethodViewModel_Factory implements Factory<RecommendationPaymentMethodViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<InvestRecommendationUseCase> investRecommendationProvider;

  private final Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationProvider;

  /**
   * Private, so factories are made through create; storing providers rather than values means
   * nothing is resolved until get runs.
   */
  private RecommendationPaymentMethodViewModel_Factory(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<InvestRecommendationUseCase> investRecommendationProvider,
      Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.investRecommendationProvider = investRecommendationProvider;
    this.storeBankLandingReturnDestinationProvider = storeBankLandingReturnDestinationProvider;
  }

  @Override
  public RecommendationPaymentMethodViewModel get() {
    // Each call constructs a fresh view model; whether the three use cases are new or shared is
    // decided by the providers.
    return newInstance(newEventUserCaseProvider.get(), investRecommendationProvider.get(), storeBankLandingReturnDestinationProvider.get());
  }

  public static RecommendationPaymentMethodViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<InvestRecommendationUseCase> investRecommendationProvider,
      Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationProvider) {
    return new RecommendationPaymentMethodViewModel_Factory(newEventUserCaseProvider, investRecommendationProvider, storeBankLandingReturnDestinationProvider);
  }

  public static RecommendationPaymentMethodViewModel newInstance(
      NewEventUserCase newEventUserCase, InvestRecommendationUseCase investRecommendation,
      StoreBankLandingReturnDestinationUseCase storeBankLandingReturnDestination) {
    // Constructor parameters are positional, so any change to the view model's constructor must be
    // mirrored here, in get, in create and in the fields.
    return new RecommendationPaymentMethodViewModel(newEventUserCase, investRecommendation, storeBankLandingReturnDestination);
  }
}
