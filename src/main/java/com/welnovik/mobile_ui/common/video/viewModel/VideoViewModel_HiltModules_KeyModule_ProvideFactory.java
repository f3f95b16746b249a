/*
 * Supplies the KeyModule key-set value for VideoViewModel through one shared factory; get and
 * provide both delegate to KeyModule.provide, so every call returns true.
 */
package com.welnovik.mobile_ui.common.video.viewModel;

import dagger.internal.Factory;

public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not initialised until create first reads INSTANCE, so the single factory
   * is built lazily, once, by the JVM's class initialisation.
   */
  private static final class InstanceHolder {
    static final VideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
