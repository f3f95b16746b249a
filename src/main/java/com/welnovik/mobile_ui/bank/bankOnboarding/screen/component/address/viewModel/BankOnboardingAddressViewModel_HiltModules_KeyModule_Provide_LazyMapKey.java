/*
 * Holds the fully qualified class name that serves as the lazy map key when KeyModule adds
 * BankOnboardingAddressViewModel to the key set.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel;

public final class BankOnboardingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankOnboardingAddressViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel.BankOnboardingAddressViewModel";
}
