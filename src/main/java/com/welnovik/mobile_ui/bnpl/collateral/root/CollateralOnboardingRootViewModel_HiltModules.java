/*
 * Registers CollateralOnboardingRootViewModel in Hilt's view model map under a lazy class key,
 * using two Dagger modules. BindsModule maps that key to the injected instance, and KeyModule adds
 * the same key to the key set.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollateralOnboardingRootViewModel_HiltModules {
  private CollateralOnboardingRootViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollateralOnboardingRootViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollateralOnboardingRootViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollateralOnboardingRootViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key is what the key set records, and true gives the map entry its value.
      return true;
    }
  }
}
