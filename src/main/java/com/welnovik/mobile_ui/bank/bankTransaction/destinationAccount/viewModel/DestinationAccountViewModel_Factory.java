/*
 * Builds DestinationAccountViewModel instances through Dagger's Factory interface. It holds one
 * provider for each constructor argument, and get() asks each provider for a value in constructor
 * order and passes both to newInstance, which calls the constructor directly. The constructor is
 * private, so create() is the only way to obtain a factory.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.usecase.core.validation.Validator;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DestinationAccountViewModel_Factory implements Factory<DestinationAccountViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<Validator<String>> ibanValidatorProvider;

  private DestinationAccountViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<Validator<String>> ibanValidatorProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.ibanValidatorProvider = ibanValidatorProvider;
  }

  @Override
  public DestinationAccountViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so whether the
    // repository or validator is shared between view models depends only on what those providers
    // return.
    return newInstance(bankRepositoryProvider.get(), ibanValidatorProvider.get());
  }

  public static DestinationAccountViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<Validator<String>> ibanValidatorProvider) {
    return new DestinationAccountViewModel_Factory(bankRepositoryProvider, ibanValidatorProvider);
  }

  public static DestinationAccountViewModel newInstance(BankRepository bankRepository,
      Validator<String> ibanValidator) {
    return new DestinationAccountViewModel(bankRepository, ibanValidator);
  }
}
