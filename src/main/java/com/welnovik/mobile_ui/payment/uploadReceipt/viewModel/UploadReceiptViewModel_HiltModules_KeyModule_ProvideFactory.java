/*
 * Supplies the constant true for UploadReceiptViewModel's key-set entry through a single shared
 * factory.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel;

import dagger.internal.Factory;

public final class UploadReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UploadReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UploadReceiptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created the first time create() touches this class, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final UploadReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
