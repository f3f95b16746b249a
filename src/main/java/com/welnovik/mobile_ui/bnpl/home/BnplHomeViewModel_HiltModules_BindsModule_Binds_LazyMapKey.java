package com.welnovik.mobile_ui.bnpl.home;

public final class BnplHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned or read; it ties the type to the string key, which must equal its qualified
   * name.
   */
  @SuppressWarnings({"WeakerAccess", "unused"})
  static BnplHomeViewModel keepFieldType;

  /**
   * The lazy class name to avoid creating Class object.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.home.BnplHomeViewModel";
}
