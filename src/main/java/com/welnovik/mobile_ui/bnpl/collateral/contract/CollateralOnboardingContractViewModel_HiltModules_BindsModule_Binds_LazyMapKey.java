/*
 * Holds the class-name string that keys BindsModule's lazy map entry; it must match the view
 * model's real package and name exactly.
 */
package com.welnovik.mobile_ui.bnpl.collateral.contract;

public final class CollateralOnboardingContractViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollateralOnboardingContractViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.contract.CollateralOnboardingContractViewModel";
}
