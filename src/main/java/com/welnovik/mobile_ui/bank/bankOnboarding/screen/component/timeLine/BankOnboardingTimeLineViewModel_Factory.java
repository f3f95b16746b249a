/*
 * Builds BankOnboardingTimeLineViewModel objects for Dagger from a single NewEventUserCase
 * dependency. create keeps the provider, and each get call reads it and passes the result to
 * newInstance, which calls the view model constructor.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingTimeLineViewModel_Factory implements Factory<BankOnboardingTimeLineViewModel> {
  // Read only inside get, so the use case is resolved again on every call rather than once when
  // the factory is built.
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingTimeLineViewModel_Factory(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingTimeLineViewModel get() {
    // newInstance always calls the constructor, so two get calls give two separate view models.
    return newInstance(newEventUserCaseProvider.get());
  }

  public static BankOnboardingTimeLineViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankOnboardingTimeLineViewModel_Factory(newEventUserCaseProvider);
  }

  // Lets a caller that already holds a NewEventUserCase build the view model without any provider.
  public static BankOnboardingTimeLineViewModel newInstance(
      NewEventUserCase newEventUserCase) {
    return new BankOnboardingTimeLineViewModel(newEventUserCase);
  }
}
