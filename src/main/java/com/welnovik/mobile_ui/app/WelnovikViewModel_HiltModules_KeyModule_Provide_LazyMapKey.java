/*
 * Holds WelnovikViewModel's fully qualified name as a string key, next to a typed field that is
 * never assigned.
 */
package com.welnovik.mobile_ui.app;

public final class WelnovikViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WelnovikViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.app.WelnovikViewModel";
}
