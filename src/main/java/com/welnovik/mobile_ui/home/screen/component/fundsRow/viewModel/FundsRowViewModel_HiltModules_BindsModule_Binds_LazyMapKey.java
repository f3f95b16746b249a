/*
 * Stores the class name used as the lazy key for the BindsModule map entry, and keepFieldType
 * references the type.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel;

public final class FundsRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel.FundsRowViewModel";

  static FundsRowViewModel keepFieldType;
}
