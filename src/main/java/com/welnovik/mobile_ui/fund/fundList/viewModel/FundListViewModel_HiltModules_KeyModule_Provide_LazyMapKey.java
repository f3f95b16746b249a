/*
 * Holds FundListViewModel's fully qualified name for the KeyModule key-set entry.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static FundListViewModel keepFieldType;

  // Must stay identical to the BindsModule key text for the same class.
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.fundList.viewModel.FundListViewModel";
}
