/*
 * Holds, as a plain string, the lazy class key name used by the BindsModule entry.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info;

public final class CollateralInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollateralInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.info.CollateralInfoViewModel";
}
