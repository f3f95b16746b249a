/*
 * Holds PmaAssetViewModel's full class name as a lazy map key string; keepFieldType stays null and
 * only references the type.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PmaAssetViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet.PmaAssetViewModel";
}
