/*
 * Holds the same name and typed field as the BindsModule key class, here for the KeyModule key-set
 * entry.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail;

public final class BnplMerchantDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BnplMerchantDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.merchant.detail.BnplMerchantDetailViewModel";
}
