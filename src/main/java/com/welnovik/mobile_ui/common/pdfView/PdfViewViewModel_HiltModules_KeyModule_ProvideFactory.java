/*
 * Supplies the KeyModule key-set value for PdfViewViewModel through one shared factory; get and
 * provide both delegate to KeyModule.provide, so every call returns true.
 */
package com.welnovik.mobile_ui.common.pdfView;

import dagger.internal.Factory;

public final class PdfViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PdfViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PdfViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not initialised until create first reads INSTANCE, so the single factory
   * is built lazily, once, by the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    static final PdfViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
