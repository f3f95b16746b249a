/*
 * Registers HomeHomeAssetViewModel with Hilt through two Dagger modules, both keyed lazily by the
 * view model's class. BindsModule adds the instance to the view model map, and KeyModule adds a
 * true entry under the same key to the key set.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeHomeAssetViewModel_HiltModules {
  private HomeHomeAssetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected HomeHomeAssetViewModel as a ViewModel value, so no separate provision
     * method is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeHomeAssetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeHomeAssetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeHomeAssetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
