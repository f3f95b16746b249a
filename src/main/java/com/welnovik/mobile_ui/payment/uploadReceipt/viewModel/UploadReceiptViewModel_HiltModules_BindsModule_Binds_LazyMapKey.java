/*
 * Holds the class-name string that stands in for UploadReceiptViewModel as the lazy key of its
 * binds-map entry.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel;

public final class UploadReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UploadReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptViewModel";
}
