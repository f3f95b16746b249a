/*
 * Builds FastInvestViewModel instances for Dagger from one Provider per constructor dependency.
 * Callers get a factory through create, which wraps the four providers and keeps them for its
 * lifetime. Each get call reads every provider once and passes the results to newInstance, which
 * calls the view model constructor directly. Whether get hands the view model shared or fresh
 * dependency objects depends on how each provider is scoped, not on this class.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.StoreBankLandingReturnDestinationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FastInvestViewModel_Factory implements Factory<FastInvestViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so create is the only way to build a factory, and the providers cannot be swapped
   * afterwards.
   */
  private FastInvestViewModel_Factory(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.storeBankLandingReturnDestinationUseCaseProvider = storeBankLandingReturnDestinationUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public FastInvestViewModel get() {
    // Each call builds a new FastInvestViewModel, so two calls give two separate view models. The
    // provider values are passed in the same order newInstance declares its parameters.
    return newInstance(fundRepositoryProvider.get(), activationRepositoryProvider.get(), storeBankLandingReturnDestinationUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static FastInvestViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<StoreBankLandingReturnDestinationUseCase> storeBankLandingReturnDestinationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new FastInvestViewModel_Factory(fundRepositoryProvider, activationRepositoryProvider, storeBankLandingReturnDestinationUseCaseProvider, newEventUserCaseProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model without wrapping them
   * in providers. It does no checks, so null arguments reach the constructor unchanged.
   */
  public static FastInvestViewModel newInstance(FundRepository fundRepository,
      ActivationRepository activationRepository,
      StoreBankLandingReturnDestinationUseCase storeBankLandingReturnDestinationUseCase,
      NewEventUserCase newEventUserCase) {
    return new FastInvestViewModel(fundRepository, activationRepository, storeBankLandingReturnDestinationUseCase, newEventUserCase);
  }
}
