/*
 * Holds the fully qualified class name of FundAssetViewModel as a string, used as the key for its
 * lazy class key binding.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset;

public final class FundAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static FundAssetViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.FundAssetViewModel";
}
