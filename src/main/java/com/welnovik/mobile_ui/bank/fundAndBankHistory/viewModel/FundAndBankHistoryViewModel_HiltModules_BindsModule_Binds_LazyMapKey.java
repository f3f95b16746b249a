/*
 * Holds, as a string, FundAndBankHistoryViewModel's fully qualified name, paired with
 * BindsModule's lazy class key. It also declares a static field of that type that this class never
 * assigns.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel;

public final class FundAndBankHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FundAndBankHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel.FundAndBankHistoryViewModel";
}
