/*
 * Builds BankTabViewModel instances for Dagger from three stored providers. Each call to get reads
 * every provider once and passes the results to the static newInstance, which calls the view model
 * constructor with the bank repository, the general repository and the event use case, in that
 * order. The constructor is private, so create is the only way to get a factory. Code that already
 * holds the three dependencies can call newInstance directly and skip the providers.
 */
package com.welnovik.mobile_ui.bank.bankTab.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankTabViewModel_Factory implements Factory<BankTabViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Only stores the providers; none of them is read until get runs.
   */
  private BankTabViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankTabViewModel get() {
    // The providers are read again on every call, so each view model gets whatever the providers
    // return at that moment. Whether those objects are shared between view models is up to the
    // providers, not this factory.
    return newInstance(bankRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankTabViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankTabViewModel_Factory(bankRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider);
  }

  public static BankTabViewModel newInstance(BankRepository bankRepository,
      GeneralRepository generalRepository, NewEventUserCase newEventUserCase) {
    return new BankTabViewModel(bankRepository, generalRepository, newEventUserCase);
  }
}
