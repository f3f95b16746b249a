/*
 * Builds BnplInstallmentViewModel instances for Dagger from six providers: five for use cases and
 * one for a SavedStateHandle. create stores the providers, get resolves each one once per call and
 * forwards the results to newInstance. newInstance calls the constructor directly, so it also
 * works with dependencies the caller already holds.
 */
package com.welnovik.mobile_ui.bnpl.installment;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.installment.BnplGetInstallmentPaymentHandlerUseCase;
import com.welnovik.domain.usecase.bnpl.installment.BnplInstallmentsListUseCase;
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplInstallmentViewModel_Factory implements Factory<BnplInstallmentViewModel> {
  private final Provider<BnplInstallmentsListUseCase> getInstallmentsListProvider;

  private final Provider<BnplGetInstallmentPaymentHandlerUseCase> getSelectedInstallmentsPaymentLinkProvider;

  private final Provider<GregorianToEpochTimeUseCase> gregorianToEpochTimeProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  // This is the only dependency that is not a use case. It is resolved on each get like the
  // others, so the factory keeps no handle between builds.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private, so construction goes through create. The providers are stored unresolved, so building
  // the factory resolves no dependency.
  private BnplInstallmentViewModel_Factory(
      Provider<BnplInstallmentsListUseCase> getInstallmentsListProvider,
      Provider<BnplGetInstallmentPaymentHandlerUseCase> getSelectedInstallmentsPaymentLinkProvider,
      Provider<GregorianToEpochTimeUseCase> gregorianToEpochTimeProvider,
      Provider<PersianDateConvertorUseCase> persianDateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getInstallmentsListProvider = getInstallmentsListProvider;
    this.getSelectedInstallmentsPaymentLinkProvider = getSelectedInstallmentsPaymentLinkProvider;
    this.gregorianToEpochTimeProvider = gregorianToEpochTimeProvider;
    this.persianDateProvider = persianDateProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BnplInstallmentViewModel get() {
    // Arguments are resolved left to right in constructor order, installments list first and saved
    // state last. If one provider throws, the later ones are not called and no view model is
    // built.
    return newInstance(getInstallmentsListProvider.get(), getSelectedInstallmentsPaymentLinkProvider.get(), gregorianToEpochTimeProvider.get(), persianDateProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Parameter order must match the constructor and newInstance. All six types differ, so a
  // mismatch fails to compile instead of silently swapping two dependencies.
  public static BnplInstallmentViewModel_Factory create(
      Provider<BnplInstallmentsListUseCase> getInstallmentsListProvider,
      Provider<BnplGetInstallmentPaymentHandlerUseCase> getSelectedInstallmentsPaymentLinkProvider,
      Provider<GregorianToEpochTimeUseCase> gregorianToEpochTimeProvider,
      Provider<PersianDateConvertorUseCase> persianDateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BnplInstallmentViewModel_Factory(getInstallmentsListProvider, getSelectedInstallmentsPaymentLinkProvider, gregorianToEpochTimeProvider, persianDateProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  // Builds the view model without calling any provider. It is the only place this factory invokes
  // the view-model constructor, so a change to the constructor's parameters must be reflected
  // here, in get and in create.
  public static BnplInstallmentViewModel newInstance(
      BnplInstallmentsListUseCase getInstallmentsList,
      BnplGetInstallmentPaymentHandlerUseCase getSelectedInstallmentsPaymentLink,
      GregorianToEpochTimeUseCase gregorianToEpochTime, PersianDateConvertorUseCase persianDate,
      NewEventUserCase newEventUserCase, SavedStateHandle savedStateHandle) {
    return new BnplInstallmentViewModel(getInstallmentsList, getSelectedInstallmentsPaymentLink, gregorianToEpochTime, persianDate, newEventUserCase, savedStateHandle);
  }
}
