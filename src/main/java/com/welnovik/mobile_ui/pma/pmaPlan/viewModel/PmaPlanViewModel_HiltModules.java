/*
 * Registers PmaPlanViewModel with Hilt's view model lookup under one LazyClassKey: BindsModule
 * maps the key to the instance as a ViewModel, and KeyModule adds a constant true entry for the
 * same key to the key set.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PmaPlanViewModel_HiltModules {
  private PmaPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PmaPlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PmaPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PmaPlanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
