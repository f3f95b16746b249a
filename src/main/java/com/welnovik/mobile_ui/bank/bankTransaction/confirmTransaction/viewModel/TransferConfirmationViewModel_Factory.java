/*
 * Supplies TransferConfirmationViewModel to Dagger from three held providers: a bank repository, a
 * Validator of String and an event use case. Each call to get reads all three and passes them to
 * newInstance, which calls the constructor in that same order. Construction goes through create
 * only, since the constructor is private. newInstance also lets callers that already hold the
 * dependencies bypass the providers.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.Validator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferConfirmationViewModel_Factory implements Factory<TransferConfirmationViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  /**
   * Only the generic type, Validator of String, is fixed here; which validator it yields is
   * decided by whoever builds this provider. The view model receives it under the name
   * ibanValidator.
   */
  private final Provider<Validator<String>> ibanValidatorProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private TransferConfirmationViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<Validator<String>> ibanValidatorProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.ibanValidatorProvider = ibanValidatorProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public TransferConfirmationViewModel get() {
    // Provider values are fetched on every call, so each view model gets whatever the three
    // providers return at that moment.
    return newInstance(bankRepositoryProvider.get(), ibanValidatorProvider.get(), newEventUserCaseProvider.get());
  }

  public static TransferConfirmationViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<Validator<String>> ibanValidatorProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new TransferConfirmationViewModel_Factory(bankRepositoryProvider, ibanValidatorProvider, newEventUserCaseProvider);
  }

  public static TransferConfirmationViewModel newInstance(BankRepository bankRepository,
      Validator<String> ibanValidator, NewEventUserCase newEventUserCase) {
    return new TransferConfirmationViewModel(bankRepository, ibanValidator, newEventUserCase);
  }
}
