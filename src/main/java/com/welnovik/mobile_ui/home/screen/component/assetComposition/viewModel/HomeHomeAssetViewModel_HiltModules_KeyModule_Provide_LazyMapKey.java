/*
 * Holds the class-name string used as the lazy key for the KeyModule entry, alongside a field that
 * references the view model type.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel;

public final class HomeHomeAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.HomeHomeAssetViewModel";

  static HomeHomeAssetViewModel keepFieldType;
}
