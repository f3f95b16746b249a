/*
 * Supplies the key-set entry for BankOnboardingAddressViewModel as a Factory<Boolean> whose get
 * and provide both delegate to KeyModule.provide.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel;

import dagger.internal.Factory;

public final class BankOnboardingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; the holder class
    // creates it lazily the first time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BankOnboardingAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
