/*
 * Registers AssetViewModel in the view model map. BindsModule binds the view model into
 * HiltViewModelMap under its class key. KeyModule puts the same class key into the key set with
 * the value true, which marks the view model as available through the map.
 */
package com.welnovik.mobile_ui.asset.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssetViewModel_HiltModules {
  private AssetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
