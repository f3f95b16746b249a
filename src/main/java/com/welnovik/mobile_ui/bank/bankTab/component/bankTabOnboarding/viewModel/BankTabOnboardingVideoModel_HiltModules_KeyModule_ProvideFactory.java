/*
 * Dagger factory for KeyModule's key-set entry: get() and provide() both delegate to
 * KeyModule.provide(), so they always yield true, and create() returns one shared instance.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel;

import dagger.internal.Factory;

public final class BankTabOnboardingVideoModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankTabOnboardingVideoModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankTabOnboardingVideoModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create() first touches it; JVM class
   * initialization runs that exactly once.
   */
  private static final class InstanceHolder {
    static final BankTabOnboardingVideoModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTabOnboardingVideoModel_HiltModules_KeyModule_ProvideFactory();
  }
}
