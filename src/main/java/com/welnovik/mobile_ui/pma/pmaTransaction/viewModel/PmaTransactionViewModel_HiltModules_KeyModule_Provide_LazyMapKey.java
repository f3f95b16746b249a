/*
 * Pairs the key set entry's string map key with a field typed as PmaTransactionViewModel.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.viewModel;

public final class PmaTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PmaTransactionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.pmaTransaction.viewModel.PmaTransactionViewModel";
}
