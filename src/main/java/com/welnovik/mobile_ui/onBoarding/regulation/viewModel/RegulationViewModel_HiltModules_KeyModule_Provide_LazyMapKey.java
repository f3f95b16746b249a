/*
 * Names RegulationViewModel's fully qualified class as the lazy map key for KeyModule's key-set
 * entry.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel;

public final class RegulationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.regulation.viewModel.RegulationViewModel";

  static RegulationViewModel keepFieldType;
}
