/*
 * Registers FastInvestViewModel with Hilt's view model map through two Dagger modules that both
 * use its class as a lazy key. BindsModule maps that key to the view model binding, typed as
 * ViewModel. KeyModule puts the same key into the key set with the value true. Neither class can
 * be instantiated.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FastInvestViewModel_HiltModules {
  private FastInvestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FastInvestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FastInvestViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FastInvestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Each call returns the same constant.
      return true;
    }
  }
}
