/*
 * Builds AfterPaymentViewModel instances from two providers, one for the event use case and one
 * for retrieving the bank landing return destination. create stores the providers, get() pulls a
 * fresh value from each and forwards them to newInstance, and newInstance invokes the constructor
 * with objects already in hand.
 */
package com.welnovik.mobile_ui.payment.afterPayment;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveBankLandingReturnDestinationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AfterPaymentViewModel_Factory implements Factory<AfterPaymentViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<RetrieveBankLandingReturnDestinationUseCase> retrieveBankLandingReturnDestinationUseCaseProvider;

  /**
   * Private, so instances come only from create; neither provider is checked for null here.
   */
  private AfterPaymentViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<RetrieveBankLandingReturnDestinationUseCase> retrieveBankLandingReturnDestinationUseCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.retrieveBankLandingReturnDestinationUseCaseProvider = retrieveBankLandingReturnDestinationUseCaseProvider;
  }

  @Override
  public AfterPaymentViewModel get() {
    // Each call yields a new view model; the event provider is asked first, then the destination
    // provider.
    return newInstance(newEventUserCaseProvider.get(), retrieveBankLandingReturnDestinationUseCaseProvider.get());
  }

  public static AfterPaymentViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<RetrieveBankLandingReturnDestinationUseCase> retrieveBankLandingReturnDestinationUseCaseProvider) {
    return new AfterPaymentViewModel_Factory(newEventUserCaseProvider, retrieveBankLandingReturnDestinationUseCaseProvider);
  }

  public static AfterPaymentViewModel newInstance(NewEventUserCase newEventUserCase,
      RetrieveBankLandingReturnDestinationUseCase retrieveBankLandingReturnDestinationUseCase) {
    return new AfterPaymentViewModel(newEventUserCase, retrieveBankLandingReturnDestinationUseCase);
  }
}
