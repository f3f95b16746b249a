/*
 * Names RegulationViewModel's fully qualified class as the lazy map key for BindsModule's binding.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel;

public final class RegulationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.regulation.viewModel.RegulationViewModel";

  static RegulationViewModel keepFieldType;
}
