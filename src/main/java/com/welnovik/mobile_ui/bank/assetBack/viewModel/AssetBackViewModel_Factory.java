/*
 * Builds AssetBackViewModel instances for Dagger from four providers: a fund repository, a bank
 * repository, a general repository and a NewEventUserCase. The static create method wraps the
 * providers in a factory. Each later get call pulls one value from every provider, in that fixed
 * order, and passes them to newInstance, which calls the view model constructor. The factory
 * caches nothing, so whether the repositories are shared between view models depends only on how
 * the providers are scoped.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetBackViewModel_Factory implements Factory<AssetBackViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private AssetBackViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public AssetBackViewModel get() {
    // Every call returns a new view model; the four provider lookups run left to right before the
    // constructor runs.
    return newInstance(fundRepositoryProvider.get(), bankRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static AssetBackViewModel_Factory create(Provider<FundRepository> fundRepositoryProvider,
      Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new AssetBackViewModel_Factory(fundRepositoryProvider, bankRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider);
  }

  public static AssetBackViewModel newInstance(FundRepository fundRepository,
      BankRepository bankRepository, GeneralRepository generalRepository,
      NewEventUserCase newEventUserCase) {
    return new AssetBackViewModel(fundRepository, bankRepository, generalRepository, newEventUserCase);
  }
}
