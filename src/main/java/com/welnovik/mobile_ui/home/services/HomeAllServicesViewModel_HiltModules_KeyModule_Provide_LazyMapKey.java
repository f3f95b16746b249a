/*
 * Holds the key-set entry's lazy key name and a field of the view model type.
 */
package com.welnovik.mobile_ui.home.services;

public final class HomeAllServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeAllServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.home.services.HomeAllServicesViewModel";
}
