/*
 * Supplies the video KeyModule marker to Dagger as a Boolean. create returns one shared factory,
 * and get boxes the true from KeyModule.provide.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankOnboardingVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankOnboardingVideoViewModel_HiltModules.KeyModule.provide();
  }

  // Holder initialization runs once on the first create call, which builds the single stateless
  // factory on demand.
  private static final class InstanceHolder {
    static final BankOnboardingVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankOnboardingVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
