/*
 * Builds BankOnboardingViewModel instances for Dagger. create() keeps three providers, and each
 * get() call asks them for an ActivationRepository, a GeneralRepository and a NewEventUserCase, in
 * that order, then passes them to newInstance, which calls the view model constructor. Every get()
 * returns a new view model, while the provided dependencies are whatever each provider yields.
 * newInstance is static, so a caller that already holds the dependencies can skip the providers.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankOnboardingViewModel_Factory implements Factory<BankOnboardingViewModel> {
  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingViewModel_Factory(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // Providers are stored unresolved, so no dependency is fetched until get() runs.
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order; if one throws, no view model is built.
    return newInstance(activationRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankOnboardingViewModel_Factory create(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // The constructor is private, so this is the only way to obtain a factory; each call allocates
    // a new one.
    return new BankOnboardingViewModel_Factory(activationRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider);
  }

  public static BankOnboardingViewModel newInstance(
      ActivationRepository activationRepository, GeneralRepository generalRepository,
      NewEventUserCase newEventUserCase) {
    return new BankOnboardingViewModel(activationRepository, generalRepository, newEventUserCase);
  }
}
