/*
 * Registers WelnovikViewModel in the view model map. BindsModule binds the view model into
 * HiltViewModelMap under its class key. KeyModule adds the same class key to the key set with the
 * value true. Both entries use LazyClassKey, so the key is the class, with a string name kept
 * alongside.
 */
package com.welnovik.mobile_ui.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelnovikViewModel_HiltModules {
  private WelnovikViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WelnovikViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelnovikViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WelnovikViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
