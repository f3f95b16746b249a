/*
 * Builds BankTabCardViewModel instances for Dagger. create() keeps three providers, and each get()
 * asks them for a BankRepository, a FundRepository and a NewEventUserCase, in that order, handing
 * them to newInstance, which calls the view model constructor. Every get() returns a new view
 * model; newInstance is static, so callers holding the dependencies can build one directly.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankTabCardViewModel_Factory implements Factory<BankTabCardViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankTabCardViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // Providers are stored unresolved, so nothing is fetched before get() runs.
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankTabCardViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in constructor order; a
    // throwing provider stops construction.
    return newInstance(bankRepositoryProvider.get(), fundRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankTabCardViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // The constructor is private, so this is the only entry point; each call allocates a new
    // factory.
    return new BankTabCardViewModel_Factory(bankRepositoryProvider, fundRepositoryProvider, newEventUserCaseProvider);
  }

  public static BankTabCardViewModel newInstance(BankRepository bankRepository,
      FundRepository fundRepository, NewEventUserCase newEventUserCase) {
    return new BankTabCardViewModel(bankRepository, fundRepository, newEventUserCase);
  }
}
