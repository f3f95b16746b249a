/*
 * Records PmaOnboardingViewModel's fully qualified name as the lazy class key string for the
 * key-set entry, with a static field typed to that class.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel;

public final class PmaOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PmaOnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel";
}
