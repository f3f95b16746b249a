/*
 * Holds TransactionsViewModel's fully qualified name as a string key; it must stay equal to the
 * real class name.
 */
package com.welnovik.mobile_ui.fund.transation.viewModel;

public final class TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransactionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.transation.viewModel.TransactionsViewModel";
}
