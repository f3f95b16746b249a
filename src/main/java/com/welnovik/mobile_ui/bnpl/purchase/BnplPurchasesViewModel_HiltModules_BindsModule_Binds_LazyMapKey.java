package com.welnovik.mobile_ui.bnpl.purchase;

/**
 * Gives access to the key used for lazy injection.
 */
public final class BnplPurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps this key tied to the real class. The name string must equal that class's
   * fully qualified name.
   */
  static BnplPurchasesViewModel keepFieldType;

  /**
   * The lazy key for injection.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.purchase.BnplPurchasesViewModel";
}
