/*
 * Records the view model's fully qualified class name as the lazy key for the KeyModule entry,
 * with a typed field.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card;

public final class BankOnboardingCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card.BankOnboardingCardViewModel";

  static BankOnboardingCardViewModel keepFieldType;
}
