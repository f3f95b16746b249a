/*
 * Creates PaymentMethodViewModel instances from a single provider of the event use case. create
 * wraps the provider, get() fetches a value from it and calls newInstance, which runs the
 * constructor.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.viewModel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private PaymentMethodViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // A new view model is built on every call.
    return newInstance(newEventUserCaseProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new PaymentMethodViewModel_Factory(newEventUserCaseProvider);
  }

  public static PaymentMethodViewModel newInstance(NewEventUserCase newEventUserCase) {
    return new PaymentMethodViewModel(newEventUserCase);
  }
}
