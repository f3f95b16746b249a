/*
 * Pairs the BindsModule map entry with the full class name that its lazy class key uses, and keeps
 * a static field typed as the view model class.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingTimeLineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BankOnboardingTimeLineViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine.BankOnboardingTimeLineViewModel";
}
