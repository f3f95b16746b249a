/*
 * Holds TransactionsViewModel's fully qualified name as text, used as its map key in place of the
 * class.
 */
package com.welnovik.mobile_ui.fund.transation.viewModel;

public final class TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TransactionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.transation.viewModel.TransactionsViewModel";
}
