/*
 * Builds PmaDepositViewModel instances for dependency injection. create() stores four providers,
 * and each get() pulls one value from each provider, including a SavedStateHandle, and passes them
 * to newInstance, which calls the constructor. Code that already holds these objects can call
 * newInstance directly. The values are passed in constructor order: payment methods, amount
 * validation, bank accounts, then saved state.
 */
package com.welnovik.mobile_ui.pma.deposit;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.core.validation.PmaAmountValidationUseCase;
import com.welnovik.domain.usecase.pma.FetchPmaBankAccountsUseCase;
import com.welnovik.domain.usecase.pma.FetchPmaDepositPaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PmaDepositViewModel_Factory implements Factory<PmaDepositViewModel> {
  private final Provider<FetchPmaDepositPaymentMethods> getPaymentMethodsProvider;

  private final Provider<PmaAmountValidationUseCase> pmaAmountValidationProvider;

  private final Provider<FetchPmaBankAccountsUseCase> getBankAccountsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so construction goes through create(). Nothing is resolved here, so the use cases and
   * the state handle are fetched only when get() runs.
   */
  private PmaDepositViewModel_Factory(
      Provider<FetchPmaDepositPaymentMethods> getPaymentMethodsProvider,
      Provider<PmaAmountValidationUseCase> pmaAmountValidationProvider,
      Provider<FetchPmaBankAccountsUseCase> getBankAccountsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.pmaAmountValidationProvider = pmaAmountValidationProvider;
    this.getBankAccountsProvider = getBankAccountsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PmaDepositViewModel get() {
    // Returns a new view model on every call. It resolves the payment-method, amount-validation,
    // bank-account and saved-state providers afresh each time.
    return newInstance(getPaymentMethodsProvider.get(), pmaAmountValidationProvider.get(), getBankAccountsProvider.get(), savedStateHandleProvider.get());
  }

  public static PmaDepositViewModel_Factory create(
      Provider<FetchPmaDepositPaymentMethods> getPaymentMethodsProvider,
      Provider<PmaAmountValidationUseCase> pmaAmountValidationProvider,
      Provider<FetchPmaBankAccountsUseCase> getBankAccountsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PmaDepositViewModel_Factory(getPaymentMethodsProvider, pmaAmountValidationProvider, getBankAccountsProvider, savedStateHandleProvider);
  }

  public static PmaDepositViewModel newInstance(FetchPmaDepositPaymentMethods getPaymentMethods,
      PmaAmountValidationUseCase pmaAmountValidation, FetchPmaBankAccountsUseCase getBankAccounts,
      SavedStateHandle savedStateHandle) {
    return new PmaDepositViewModel(getPaymentMethods, pmaAmountValidation, getBankAccounts, savedStateHandle);
  }
}
