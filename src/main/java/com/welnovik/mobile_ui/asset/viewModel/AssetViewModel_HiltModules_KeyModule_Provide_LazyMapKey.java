/*
 * Stores AssetViewModel's fully qualified class name as a string, alongside an unassigned field of
 * that type.
 */
package com.welnovik.mobile_ui.asset.viewModel;

public final class AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssetViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.asset.viewModel.AssetViewModel";
}
