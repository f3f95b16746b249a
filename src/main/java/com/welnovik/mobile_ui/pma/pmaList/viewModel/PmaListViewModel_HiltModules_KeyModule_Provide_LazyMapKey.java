/*
 * Records PmaListViewModel's fully qualified name as the lazy class key string for the key-set map
 * entry.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel;

public final class PmaListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PmaListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaList.viewModel.PmaListViewModel";
}
