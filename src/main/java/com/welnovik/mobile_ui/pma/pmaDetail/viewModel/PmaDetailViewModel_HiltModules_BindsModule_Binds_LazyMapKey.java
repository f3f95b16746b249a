/*
 * Holds PmaDetailViewModel's full class name as a lazy map key string; keepFieldType stays null
 * and only references the type.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PmaDetailViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailViewModel";
}
