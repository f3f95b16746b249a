/*
 * Registers FundAndBankHistoryViewModel in Hilt's view model map through two Dagger modules that
 * share its class as a lazy key. BindsModule maps the key to the view model binding, typed as
 * ViewModel. KeyModule puts the same key into the key set with the value true. The outer class
 * only groups the two modules and cannot be instantiated.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundAndBankHistoryViewModel_HiltModules {
  private FundAndBankHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundAndBankHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundAndBankHistoryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundAndBankHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true.
      return true;
    }
  }
}
