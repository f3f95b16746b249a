/*
 * Registers FundsRowViewModel with Hilt through two modules, both keyed lazily by its class.
 * BindsModule adds it to the view model map, and KeyModule adds a matching entry to the key set.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundsRowViewModel_HiltModules {
  private FundsRowViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected view model is exposed as a ViewModel map value without an extra provision
     * method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FundsRowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundsRowViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns constant true; the entry exists only so the key is listed.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FundsRowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
