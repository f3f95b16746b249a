/*
 * Holds the fully qualified class name that serves as the lazy map key when BindsModule registers
 * AddAddressFormViewModel in the view model map.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm;

public final class AddAddressFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddAddressFormViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm.AddAddressFormViewModel";
}
