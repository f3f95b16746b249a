package com.welnovik.mobile_ui.bnpl.merchant;

/**
 * Static class to retrieve the keys for {@link
 * com.welnovik.mobile_ui.bnpl.merchant.BnplMerchantsViewModel}.
 */
public final class BnplMerchantsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must equal the view model's fully qualified name, so update it whenever the class is
   * renamed or moved.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.merchant.BnplMerchantsViewModel";

  static BnplMerchantsViewModel keepFieldType;
}
