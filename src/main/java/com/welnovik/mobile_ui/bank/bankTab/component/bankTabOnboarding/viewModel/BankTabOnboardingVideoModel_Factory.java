/*
 * Builds BankTabOnboardingVideoModel instances for Dagger. create() keeps three providers, and
 * each get() call asks them for a BankRepository, an ActivationRepository and a NewEventUserCase,
 * in that order, then passes them to newInstance, which calls the view model constructor. Every
 * get() returns a new view model, while the dependencies are whatever each provider yields.
 * newInstance is static, so a caller that already holds the dependencies can skip the providers.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankTabOnboardingVideoModel_Factory implements Factory<BankTabOnboardingVideoModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankTabOnboardingVideoModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // Providers are stored unresolved, so no dependency is fetched until get() runs.
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankTabOnboardingVideoModel get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order; if one throws, no view model is built.
    return newInstance(bankRepositoryProvider.get(), activationRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankTabOnboardingVideoModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // The constructor is private, so this is the only way to obtain a factory; each call allocates
    // a new one.
    return new BankTabOnboardingVideoModel_Factory(bankRepositoryProvider, activationRepositoryProvider, newEventUserCaseProvider);
  }

  public static BankTabOnboardingVideoModel newInstance(BankRepository bankRepository,
      ActivationRepository activationRepository, NewEventUserCase newEventUserCase) {
    return new BankTabOnboardingVideoModel(bankRepository, activationRepository, newEventUserCase);
  }
}
