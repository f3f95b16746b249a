/*
 * Pairs AssetViewModel's fully qualified name as a string with a typed field that is never
 * assigned.
 */
package com.welnovik.mobile_ui.asset.viewModel;

public final class AssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AssetViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.asset.viewModel.AssetViewModel";
}
