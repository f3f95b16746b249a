/*
 * Exposes the PodcastPlayerViewModel KeyModule's constant true as a Dagger Factory of Boolean.
 * create hands back one shared instance, built by the nested holder class when first accessed, and
 * get forwards to the static module method.
 */
package com.welnovik.mobile_ui.invest.component.podcast;

import dagger.internal.Factory;

public final class PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PodcastPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PodcastPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
