/*
 * Builds BankTransactionReceiptViewModel instances from three providers: the bank repository, the
 * date-converter use case and the event use case. get() reads each provider once and hands the
 * values to newInstance in the order of the view model's constructor parameters. create() wraps
 * the providers in a new factory. newInstance lets a caller that already holds the three values
 * skip the providers.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankTransactionReceiptViewModel_Factory implements Factory<BankTransactionReceiptViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankTransactionReceiptViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankTransactionReceiptViewModel get() {
    // Each get() calls the providers afresh in argument order, so every view model receives
    // whatever the providers return at that moment rather than values kept by this factory.
    return newInstance(bankRepositoryProvider.get(), persianDateConvertorUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankTransactionReceiptViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankTransactionReceiptViewModel_Factory(bankRepositoryProvider, persianDateConvertorUseCaseProvider, newEventUserCaseProvider);
  }

  // Static and free of providers, so it can be called with values from any source; parameter order
  // must match the constructor's.
  public static BankTransactionReceiptViewModel newInstance(BankRepository bankRepository,
      PersianDateConvertorUseCase persianDateConvertorUseCase, NewEventUserCase newEventUserCase) {
    return new BankTransactionReceiptViewModel(bankRepository, persianDateConvertorUseCase, newEventUserCase);
  }
}
