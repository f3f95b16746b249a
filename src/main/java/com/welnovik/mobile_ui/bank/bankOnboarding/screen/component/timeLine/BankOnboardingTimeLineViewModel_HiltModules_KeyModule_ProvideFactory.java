/*
 * Hands the KeyModule marker to Dagger as a Boolean. create returns one shared factory, and get
 * boxes the true that KeyModule.provide returns.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingTimeLineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingTimeLineViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory has no state, so every caller gets the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingTimeLineViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class is initialized only on the first read of INSTANCE, which the JVM does
  // once, so the single factory is built on the first create call.
  private static final class InstanceHolder {
    static final BankOnboardingTimeLineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingTimeLineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
