/*
 * Provides the key-set marker for AfterPaymentViewModel by forwarding to KeyModule.provide; create
 * returns one shared instance held in a lazily initialized nested class.
 */
package com.welnovik.mobile_ui.payment.afterPayment;

import dagger.internal.Factory;

public final class AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the always-true result so it fits Factory<Boolean>.
    return provide();
  }

  public static AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AfterPaymentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AfterPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
