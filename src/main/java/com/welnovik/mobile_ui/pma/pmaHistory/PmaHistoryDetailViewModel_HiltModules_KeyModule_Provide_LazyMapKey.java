/*
 * Holds PmaHistoryDetailViewModel's full class name as a lazy map key string; keepFieldType stays
 * null and only references the type.
 */
package com.welnovik.mobile_ui.pma.pmaHistory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaHistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PmaHistoryDetailViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaHistory.PmaHistoryDetailViewModel";
}
