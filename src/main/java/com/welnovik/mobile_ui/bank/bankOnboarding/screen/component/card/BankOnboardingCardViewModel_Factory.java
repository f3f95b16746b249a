/*
 * Builds BankOnboardingCardViewModel objects from one provider. create stores it, each get reads a
 * fresh value and passes it to newInstance, and newInstance calls the constructor, so every get
 * returns a new view model.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankOnboardingCardViewModel_Factory implements Factory<BankOnboardingCardViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingCardViewModel_Factory(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingCardViewModel get() {
    return newInstance(newEventUserCaseProvider.get());
  }

  public static BankOnboardingCardViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankOnboardingCardViewModel_Factory(newEventUserCaseProvider);
  }

  /**
   * Can be called directly with an already resolved event use case, skipping the provider.
   */
  public static BankOnboardingCardViewModel newInstance(NewEventUserCase newEventUserCase) {
    return new BankOnboardingCardViewModel(newEventUserCase);
  }
}
