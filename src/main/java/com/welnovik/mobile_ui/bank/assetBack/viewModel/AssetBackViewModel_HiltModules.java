/*
 * Registers AssetBackViewModel with Hilt's view-model lookup through two Dagger modules:
 * BindsModule maps its class key to the instance as a ViewModel, and KeyModule adds that same
 * class key to the key set.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssetBackViewModel_HiltModules {
  private AssetBackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AssetBackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssetBackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AssetBackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; only the presence of the key counts.
      return true;
    }
  }
}
