/*
 * Holds the class-name string that keys BindsModule's lazy map entry; it must match the view
 * model's real package and name exactly.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator;

public final class CollateralCalculatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollateralCalculatorViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.calculator.CollateralCalculatorViewModel";
}
