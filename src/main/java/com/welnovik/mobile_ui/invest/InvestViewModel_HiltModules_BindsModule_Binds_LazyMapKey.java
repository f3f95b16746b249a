/*
 * Stores InvestViewModel's qualified name as the BindsModule lazy map key, with a static field
 * typed to that class.
 */
package com.welnovik.mobile_ui.invest;

public final class InvestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.invest.InvestViewModel";

  static InvestViewModel keepFieldType;
}
