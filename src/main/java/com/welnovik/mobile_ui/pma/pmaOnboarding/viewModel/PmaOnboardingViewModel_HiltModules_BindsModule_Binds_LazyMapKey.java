/*
 * Records PmaOnboardingViewModel's fully qualified name as the lazy class key string for the
 * binds-side entry, with a static field typed to that class.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel;

public final class PmaOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PmaOnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel";
}
