/*
 * Pairs the view model's fully qualified class name, used as a lazy map key, with a static field
 * typed as that class.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel;

public final class DestinationAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DestinationAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountViewModel";
}
