/*
 * Records the view model's fully qualified class name as the lazy key for the BindsModule entry,
 * with a field of that type.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo;

public final class BankOnboardingBaseInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.BankOnboardingBaseInfoViewModel";

  static BankOnboardingBaseInfoViewModel keepFieldType;
}
