/*
 * Key string for the key-set entry; it must name the same class as the binds-map key.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel;

public final class UploadReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UploadReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptViewModel";
}
