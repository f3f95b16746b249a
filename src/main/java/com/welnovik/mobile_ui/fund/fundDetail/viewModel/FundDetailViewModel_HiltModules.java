/*
 * Registers FundDetailViewModel with Hilt's view model support. BindsModule puts the instance into
 * a map keyed by the class, and KeyModule adds the same class key to a key set.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundDetailViewModel_HiltModules {
  private FundDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(FundDetailViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(FundDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(FundDetailViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true, so only the key matters.
      return true;
    }
  }
}
