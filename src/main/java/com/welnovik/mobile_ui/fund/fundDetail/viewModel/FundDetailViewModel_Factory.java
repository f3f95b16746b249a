/*
 * Builds FundDetailViewModel instances: create stores six providers, and each get() pulls one
 * value from each and hands them to newInstance, which calls the view model constructor with the
 * same six arguments in the same order.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.fund.FetchFundDetailUseCase;
import com.welnovik.domain.usecase.profile.FetchProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundDetailViewModel_Factory implements Factory<FundDetailViewModel> {
  // Providers are held rather than values, so nothing is fetched until get() runs, and each get()
  // asks every provider again.
  private final Provider<FetchFundDetailUseCase> fetchFundDetailUseCaseProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  // Private, so callers go through create, which forwards the six providers in declaration order.
  private FundDetailViewModel_Factory(
      Provider<FetchFundDetailUseCase> fetchFundDetailUseCaseProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<ActivationRepository> activationRepositoryProvider) {
    this.fetchFundDetailUseCaseProvider = fetchFundDetailUseCaseProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
  }

  @Override
  public FundDetailViewModel get() {
    // Java evaluates arguments left to right, so fetchFundDetailUseCaseProvider is queried first
    // and activationRepositoryProvider last. If a provider throws, the build stops before later
    // providers are called.
    return newInstance(fetchFundDetailUseCaseProvider.get(), fundRepositoryProvider.get(), generalRepositoryProvider.get(), fetchProfileUseCaseProvider.get(), newEventUserCaseProvider.get(), activationRepositoryProvider.get());
  }

  public static FundDetailViewModel_Factory create(
      Provider<FetchFundDetailUseCase> fetchFundDetailUseCaseProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<ActivationRepository> activationRepositoryProvider) {
    // Each create call yields a separate factory holding the given providers.
    return new FundDetailViewModel_Factory(fetchFundDetailUseCaseProvider, fundRepositoryProvider, generalRepositoryProvider, fetchProfileUseCaseProvider, newEventUserCaseProvider, activationRepositoryProvider);
  }

  // Static and independent of providers, so it can be called with plain objects. Its parameter
  // order must match the FundDetailViewModel constructor exactly.
  public static FundDetailViewModel newInstance(FetchFundDetailUseCase fetchFundDetailUseCase,
      FundRepository fundRepository, GeneralRepository generalRepository,
      FetchProfileUseCase fetchProfileUseCase, NewEventUserCase newEventUserCase,
      ActivationRepository activationRepository) {
    // Every call returns a new FundDetailViewModel, and no instance is cached here.
    return new FundDetailViewModel(fetchFundDetailUseCase, fundRepository, generalRepository, fetchProfileUseCase, newEventUserCase, activationRepository);
  }
}
