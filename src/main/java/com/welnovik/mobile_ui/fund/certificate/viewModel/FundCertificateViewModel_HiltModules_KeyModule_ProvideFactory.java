/*
 * Supplies the key-set entry for FundCertificateViewModel as a boxed Boolean by delegating to
 * KeyModule.provide; create always returns one shared instance.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel;

import dagger.internal.Factory;

public final class FundCertificateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundCertificateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundCertificateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM initializes INSTANCE once, on first access from create, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final FundCertificateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundCertificateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
