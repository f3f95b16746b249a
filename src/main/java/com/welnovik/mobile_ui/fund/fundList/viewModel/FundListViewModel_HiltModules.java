/*
 * Registers FundListViewModel with Hilt's view model support. BindsModule maps the class key to
 * the instance, and KeyModule adds that class key to a key set.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundListViewModel_HiltModules {
  private FundListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(FundListViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(FundListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(FundListViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true, so only the key matters.
      return true;
    }
  }
}
