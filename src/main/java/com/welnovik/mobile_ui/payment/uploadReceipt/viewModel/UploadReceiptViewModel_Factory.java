/*
 * Builds UploadReceiptViewModel instances for dependency injection. create() stores four
 * providers, and each get() asks every provider for a value and hands the four values to
 * newInstance, which calls the constructor. Code that already holds the four use cases can call
 * newInstance directly and skip the providers. The arguments are passed in the constructor's
 * parameter order: date conversion, upload, submit, then new-event.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel;

import com.welnovik.domain.usecase.core.conversion.JalaliCalendarToIsoDateUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.payment.SubmitUploadedReceiptUseCase;
import com.welnovik.domain.usecase.payment.UploadReceiptUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadReceiptViewModel_Factory implements Factory<UploadReceiptViewModel> {
  private final Provider<JalaliCalendarToIsoDateUseCase> jalaliToIsoProvider;

  private final Provider<UploadReceiptUseCase> uploadReceiptProvider;

  private final Provider<SubmitUploadedReceiptUseCase> submitUploadedReceiptProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so create() is the only way to build this factory. The providers are only stored
   * here, so no use case is built until get() runs.
   */
  private UploadReceiptViewModel_Factory(Provider<JalaliCalendarToIsoDateUseCase> jalaliToIsoProvider,
      Provider<UploadReceiptUseCase> uploadReceiptProvider,
      Provider<SubmitUploadedReceiptUseCase> submitUploadedReceiptProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.jalaliToIsoProvider = jalaliToIsoProvider;
    this.uploadReceiptProvider = uploadReceiptProvider;
    this.submitUploadedReceiptProvider = submitUploadedReceiptProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public UploadReceiptViewModel get() {
    // Each call resolves all four providers and returns a new view model. Whether the use cases
    // themselves are shared between view models depends on how each provider is scoped.
    return newInstance(jalaliToIsoProvider.get(), uploadReceiptProvider.get(), submitUploadedReceiptProvider.get(), newEventUserCaseProvider.get());
  }

  public static UploadReceiptViewModel_Factory create(
      Provider<JalaliCalendarToIsoDateUseCase> jalaliToIsoProvider,
      Provider<UploadReceiptUseCase> uploadReceiptProvider,
      Provider<SubmitUploadedReceiptUseCase> submitUploadedReceiptProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new UploadReceiptViewModel_Factory(jalaliToIsoProvider, uploadReceiptProvider, submitUploadedReceiptProvider, newEventUserCaseProvider);
  }

  public static UploadReceiptViewModel newInstance(JalaliCalendarToIsoDateUseCase jalaliToIso,
      UploadReceiptUseCase uploadReceipt, SubmitUploadedReceiptUseCase submitUploadedReceipt,
      NewEventUserCase newEventUserCase) {
    return new UploadReceiptViewModel(jalaliToIso, uploadReceipt, submitUploadedReceipt, newEventUserCase);
  }
}
