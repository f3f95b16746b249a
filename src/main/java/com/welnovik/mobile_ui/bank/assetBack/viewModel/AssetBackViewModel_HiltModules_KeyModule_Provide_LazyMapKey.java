/*
 * Holds the fully qualified class name that serves as the lazy map key when KeyModule adds
 * AssetBackViewModel to the key set.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel;

public final class AssetBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AssetBackViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.assetBack.viewModel.AssetBackViewModel";
}
