/*
 * Exposes KeyModule's true flag as a Dagger factory: get and the static provide both return
 * KeyModule.provide(). create always returns one shared instance, which the nested holder class
 * builds on first use.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel;

import dagger.internal.Factory;

public final class ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
