package com.welnovik.mobile_ui.bnpl.merchant.categories;

/**
 * Static class to retrieve the keys for {@link
 * com.welnovik.mobile_ui.bnpl.merchant.categories.BnplMerchantsByCategoriesViewModel}.
 */
public final class BnplMerchantsByCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the view model's fully qualified name, so change it whenever the class moves
   * to another package.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.merchant.categories.BnplMerchantsByCategoriesViewModel";

  static BnplMerchantsByCategoriesViewModel keepFieldType;
}
