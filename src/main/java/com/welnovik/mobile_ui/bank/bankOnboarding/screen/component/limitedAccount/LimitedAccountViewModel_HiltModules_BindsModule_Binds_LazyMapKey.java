/*
 * Records the view model's fully qualified class name as the lazy key for the BindsModule entry,
 * with a field of that type.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount;

public final class LimitedAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountViewModel";

  static LimitedAccountViewModel keepFieldType;
}
