/*
 * Holds the string key for the lazy class-keyed key-set entry, which is BnplRootViewmodel's fully
 * qualified name.
 */
package com.welnovik.mobile_ui.bnpl.home.root;

public final class BnplRootViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static BnplRootViewmodel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.home.root.BnplRootViewmodel";
}
