package com.welnovik.mobile_ui.bnpl.wallet;

/**
 * Gives access to the key used for lazy injection.
 */
public final class BnplCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field ties this key to the class. The string must equal its fully qualified name.
   */
  static BnplCardsViewModel keepFieldType;

  /**
   * The lazy key for injection.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.wallet.BnplCardsViewModel";
}
