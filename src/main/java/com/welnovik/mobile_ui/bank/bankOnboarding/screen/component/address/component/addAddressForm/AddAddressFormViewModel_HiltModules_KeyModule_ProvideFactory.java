/*
 * Supplies the key-set entry for AddAddressFormViewModel as a Factory<Boolean> that delegates to
 * KeyModule.provide.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm;

import dagger.internal.Factory;

public final class AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; the holder class
    // creates it lazily the first time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddAddressFormViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAddressFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
