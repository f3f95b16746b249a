/*
 * Builds BankOnboardingAddressViewModel instances for Dagger from two providers: an activation
 * repository and a NewEventUserCase. The create method wraps the providers in a factory. Each get
 * call pulls one value from each provider and passes both to newInstance, which calls the view
 * model constructor. Nothing is cached, so every get returns a new view model.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankOnboardingAddressViewModel_Factory implements Factory<BankOnboardingAddressViewModel> {
  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingAddressViewModel_Factory(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingAddressViewModel get() {
    // The activation repository is fetched before the event use case; this matches the
    // constructor's parameter order.
    return newInstance(activationRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankOnboardingAddressViewModel_Factory create(
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankOnboardingAddressViewModel_Factory(activationRepositoryProvider, newEventUserCaseProvider);
  }

  public static BankOnboardingAddressViewModel newInstance(
      ActivationRepository activationRepository, NewEventUserCase newEventUserCase) {
    return new BankOnboardingAddressViewModel(activationRepository, newEventUserCase);
  }
}
