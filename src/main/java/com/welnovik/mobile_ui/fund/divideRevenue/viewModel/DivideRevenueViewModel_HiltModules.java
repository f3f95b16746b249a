/*
 * Registers DivideRevenueViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule places the view model under its class key as a ViewModel, and KeyModule adds the
 * same class key to the key set.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DivideRevenueViewModel_HiltModules {
  /**
   * The private constructor stops anyone creating this outer class, which only groups the two
   * modules.
   */
  private DivideRevenueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DivideRevenueViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DivideRevenueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DivideRevenueViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
