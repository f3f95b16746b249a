/*
 * Builds BnplCardPaymentOptionsViewModel instances for Dagger from three providers that create
 * captures. Each get() resolves all three and hands them to newInstance in constructor order, so
 * every call returns a new view model.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.paymentOptions.GetBnplPaymentOptionsUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplCardPaymentOptionsViewModel_Factory implements Factory<BnplCardPaymentOptionsViewModel> {
  private final Provider<GetBnplPaymentOptionsUseCase> getCardOptionsProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private, so only create makes factories; the providers are stored here but not called.
  private BnplCardPaymentOptionsViewModel_Factory(
      Provider<GetBnplPaymentOptionsUseCase> getCardOptionsProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCardOptionsProvider = getCardOptionsProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BnplCardPaymentOptionsViewModel get() {
    // The payment-options use case, the event use case and the SavedStateHandle are all resolved
    // again on every call.
    return newInstance(getCardOptionsProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Returns a new factory on every call and checks none of its arguments.
  public static BnplCardPaymentOptionsViewModel_Factory create(
      Provider<GetBnplPaymentOptionsUseCase> getCardOptionsProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BnplCardPaymentOptionsViewModel_Factory(getCardOptionsProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  // Builds the view model from values that are already resolved; the argument order must follow
  // BnplCardPaymentOptionsViewModel's constructor.
  public static BnplCardPaymentOptionsViewModel newInstance(
      GetBnplPaymentOptionsUseCase getCardOptions, NewEventUserCase newEventUserCase,
      SavedStateHandle savedStateHandle) {
    return new BnplCardPaymentOptionsViewModel(getCardOptions, newEventUserCase, savedStateHandle);
  }
}
