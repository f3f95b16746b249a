/*
 * Supplies the key-set entry as a Factory<Boolean>: get and provide both delegate to
 * KeyModule.provide, which always returns true. create hands out one shared instance from a nested
 * holder class, which the JVM initializes only on first use.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo;

import dagger.internal.Factory;

public final class BankOnboardingBaseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingBaseInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingBaseInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BankOnboardingBaseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingBaseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
