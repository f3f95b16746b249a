/*
 * Creates TransferAmountViewModel for Dagger from two providers: a money transfer validation use
 * case and an event use case. get reads both providers on each call and forwards the values to
 * newInstance, which passes them to the view model constructor in the same order. Instances come
 * only from create, because the constructor is private.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.MoneyTransferValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransferAmountViewModel_Factory implements Factory<TransferAmountViewModel> {
  /**
   * Holds a provider of MoneyTransferValidationUseCase, whatever the amount in its name suggests;
   * its value reaches the constructor's first parameter.
   */
  private final Provider<MoneyTransferValidationUseCase> moneyTransferAmountValidationUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private TransferAmountViewModel_Factory(
      Provider<MoneyTransferValidationUseCase> moneyTransferAmountValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.moneyTransferAmountValidationUseCaseProvider = moneyTransferAmountValidationUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public TransferAmountViewModel get() {
    // A new view model is built on every call, with dependencies fetched anew from both providers.
    return newInstance(moneyTransferAmountValidationUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static TransferAmountViewModel_Factory create(
      Provider<MoneyTransferValidationUseCase> moneyTransferAmountValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new TransferAmountViewModel_Factory(moneyTransferAmountValidationUseCaseProvider, newEventUserCaseProvider);
  }

  public static TransferAmountViewModel newInstance(
      MoneyTransferValidationUseCase moneyTransferAmountValidationUseCase,
      NewEventUserCase newEventUserCase) {
    return new TransferAmountViewModel(moneyTransferAmountValidationUseCase, newEventUserCase);
  }
}
