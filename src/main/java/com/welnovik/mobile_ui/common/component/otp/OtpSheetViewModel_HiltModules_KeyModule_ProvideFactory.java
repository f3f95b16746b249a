/*
 * Exposes OtpSheetViewModel's key-set marker as a Dagger factory of Boolean, shared as a single
 * instance.
 */
package com.welnovik.mobile_ui.common.component.otp;

import dagger.internal.Factory;

public final class OtpSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true returned by KeyModule.provide, which is the only value this factory yields.
    return provide();
  }

  public static OtpSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtpSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OtpSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
