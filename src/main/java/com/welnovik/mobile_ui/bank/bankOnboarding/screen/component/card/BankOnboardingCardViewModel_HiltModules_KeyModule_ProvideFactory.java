/*
 * Supplies the key-set entry as a Factory<Boolean>: get and provide both delegate to
 * KeyModule.provide, which always returns true. create returns one shared instance held in a
 * nested holder class, which is initialized on first use.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card;

import dagger.internal.Factory;

public final class BankOnboardingCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingCardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BankOnboardingCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
