/*
 * Registers PrizeViewModel with Hilt's ViewModel maps through two Dagger modules, both keyed by
 * PrizeViewModel's class. BindsModule adds the view model itself, and KeyModule adds a constant
 * flag under the same key.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrizeViewModel_HiltModules {
  private PrizeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is abstract because Dagger supplies PrizeViewModel itself and exposes it as a ViewModel
     * under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PrizeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PrizeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrizeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so only the key carries information.
      return true;
    }
  }
}
