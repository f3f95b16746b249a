/*
 * Holds, as a plain string, the lazy class key name used by the BindsModule entry.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate;

public final class CollateralMandateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollateralMandateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.mandate.CollateralMandateViewModel";
}
