/*
 * Records the class name behind the BindsModule map key as a string, and holds a static field
 * typed as the wallet detail view model so that class stays referenced.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail;

/**
 * @see com.welnovik.mobile_ui.bnpl.wallet.detail.BnplWalletDetailViewModel_HiltModules.BindsModule#binds
 */
public final class BnplWalletDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The string below must equal the view model's fully qualified class name, since the lazy key is
   * matched by that name.
   */
  @SuppressWarnings("unchecked")
  static BnplWalletDetailViewModel keepFieldType;

  /**
   * @see com.welnovik.mobile_ui.bnpl.wallet.detail.BnplWalletDetailViewModel_HiltModules.BindsModule#binds
   */
  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.bnpl.wallet.detail.BnplWalletDetailViewModel";
}
