/*
 * Lazy class-key name for the binds entry, kept next to a field typed as the account view model.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account;

public final class BankAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BankAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel";
}
