/*
 * Registers BuyFundViewModel with Hilt's view model lookup in two parts. KeyModule adds a true
 * entry under the class key to the HiltViewModelMap key set. BindsModule maps the same lazy class
 * key to the injected BuyFundViewModel as a ViewModel.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyFundViewModel_HiltModules {
  private BuyFundViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyFundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyFundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyFundViewModel vm);
  }
}
