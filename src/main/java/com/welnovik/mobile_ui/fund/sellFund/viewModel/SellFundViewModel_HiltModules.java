/*
 * Registers SellFundViewModel in two maps keyed by its class. BindsModule puts the view model
 * itself into the view model map. KeyModule puts the constant true under the same key into the key
 * set map, which marks the class as present without building it.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellFundViewModel_HiltModules {
  private SellFundViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellFundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellFundViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellFundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
