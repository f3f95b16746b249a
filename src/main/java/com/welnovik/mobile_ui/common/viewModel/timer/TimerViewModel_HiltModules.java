/*
 * Registers TimerViewModel with Hilt's view model lookup through two map contributions, both keyed
 * lazily by the class name rather than by a loaded Class object.
 */
package com.welnovik.mobile_ui.common.viewModel.timer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimerViewModel_HiltModules {
  private TimerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same key in the key-set map, which marks the class as present without
     * constructing it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TimerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
