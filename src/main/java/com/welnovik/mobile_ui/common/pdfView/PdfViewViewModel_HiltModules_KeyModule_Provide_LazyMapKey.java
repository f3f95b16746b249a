/*
 * Holds the fully qualified class name used as the lazy key of the KeyModule key-set entry.
 */
package com.welnovik.mobile_ui.common.pdfView;

public final class PdfViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.pdfView.PdfViewViewModel";

  static PdfViewViewModel keepFieldType;
}
