/*
 * Builds PrizeViewModel instances for Dagger. Each get() call reads the repository, profile use
 * case and event use case providers once each and hands the three values, in that order, to
 * newInstance, which calls the PrizeViewModel constructor. The constructor is private, so
 * factories come only from create(), which returns a new one on each call.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.profile.FetchProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrizeViewModel_Factory implements Factory<PrizeViewModel> {
  /**
   * The providers stay unread until get() runs, so building the factory creates no dependency.
   */
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private PrizeViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public PrizeViewModel get() {
    // Every call builds a new PrizeViewModel, even when the providers return shared objects.
    return newInstance(generalRepositoryProvider.get(), fetchProfileUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static PrizeViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new PrizeViewModel_Factory(generalRepositoryProvider, fetchProfileUseCaseProvider, newEventUserCaseProvider);
  }

  public static PrizeViewModel newInstance(GeneralRepository generalRepository,
      FetchProfileUseCase fetchProfileUseCase, NewEventUserCase newEventUserCase) {
    // Argument order must match the PrizeViewModel constructor, so a change to that constructor
    // means changing this method, get() and create() together.
    return new PrizeViewModel(generalRepository, fetchProfileUseCase, newEventUserCase);
  }
}
