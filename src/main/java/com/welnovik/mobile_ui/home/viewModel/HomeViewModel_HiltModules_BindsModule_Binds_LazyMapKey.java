/*
 * Holds the binding's lazy key name and a field of the view model type.
 */
package com.welnovik.mobile_ui.home.viewModel;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.home.viewModel.HomeViewModel";
}
