package com.welnovik.mobile_ui.app;

public final class WelnovikViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned. It only keeps a typed reference to WelnovikViewModel next to the string key.
   */
  static WelnovikViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, because the key is a string rather than a
   * Class.
   */
  public static String lazyClassKeyName =
      "com.welnovik.mobile_ui.app.WelnovikViewModel";
}
