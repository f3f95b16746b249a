/*
 * Records the view model's fully qualified class name as the lazy key for the KeyModule entry,
 * with a field of that type.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount;

public final class LimitedAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount.LimitedAccountViewModel";

  static LimitedAccountViewModel keepFieldType;
}
