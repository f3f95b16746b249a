/*
 * Holds, as a string, FundAndBankHistoryViewModel's fully qualified name, paired with KeyModule's
 * lazy class key, plus an unassigned static field of that type.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel;

public final class FundAndBankHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FundAndBankHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel.FundAndBankHistoryViewModel";
}
