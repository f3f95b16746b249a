/*
 * Wraps KeyModule.provide for BnplAnnouncementViewModel in a Dagger Factory. get and the static
 * provide both return its value, and create always returns the one instance that the nested holder
 * class initializes on first use.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement;

import dagger.internal.Factory;

public final class BnplAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplAnnouncementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BnplAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
