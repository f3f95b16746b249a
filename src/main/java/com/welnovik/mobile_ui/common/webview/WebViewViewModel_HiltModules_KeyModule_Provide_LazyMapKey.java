/*
 * Pairs the WebViewViewModel class name, keying the key-set entry, with a field of that type.
 */
package com.welnovik.mobile_ui.common.webview;

public final class WebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WebViewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.webview.WebViewViewModel";
}
