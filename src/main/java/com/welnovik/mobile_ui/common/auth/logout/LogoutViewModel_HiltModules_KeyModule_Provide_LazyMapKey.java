/*
 * Holds LogoutViewModel's fully qualified name as the string key for the key-set map entry.
 */
package com.welnovik.mobile_ui.common.auth.logout;

public final class LogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.auth.logout.LogoutViewModel";

  static LogoutViewModel keepFieldType;
}
