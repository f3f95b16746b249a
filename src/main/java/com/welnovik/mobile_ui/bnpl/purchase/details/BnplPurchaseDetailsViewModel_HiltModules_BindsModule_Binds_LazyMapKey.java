package com.welnovik.mobile_ui.bnpl.purchase.details;

/**
 * Gives access to the key used for lazy injection.
 */
public final class BnplPurchaseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps the key linked to the real class. The string must equal its fully
   * qualified name exactly.
   */
  static BnplPurchaseDetailsViewModel keepFieldType;

  /**
   * The lazy key for injection.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.purchase.details.BnplPurchaseDetailsViewModel";
}
