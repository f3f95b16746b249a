/*
 * Holds, as a string, FastInvestViewModel's fully qualified name, paired with KeyModule's lazy
 * class key, plus a static field of that type left unassigned here.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel;

public final class FastInvestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FastInvestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.fastInvest.viewModel.FastInvestViewModel";
}
