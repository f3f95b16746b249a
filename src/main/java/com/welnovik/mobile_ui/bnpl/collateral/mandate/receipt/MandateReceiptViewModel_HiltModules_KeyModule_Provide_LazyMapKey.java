/*
 * Holds, as a plain string, the lazy class key name used by the KeyModule key-set entry.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt;

public final class MandateReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MandateReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt.MandateReceiptViewModel";
}
