/*
 * Holds OtpSheetViewModel's fully qualified name as the string key for the key-set map entry.
 */
package com.welnovik.mobile_ui.common.component.otp;

public final class OtpSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.component.otp.OtpSheetViewModel";

  static OtpSheetViewModel keepFieldType;
}
