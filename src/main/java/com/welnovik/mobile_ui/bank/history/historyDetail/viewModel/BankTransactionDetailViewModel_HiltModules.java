/*
 * Registers BankTransactionDetailViewModel in Hilt's view model map through two Dagger modules
 * keyed lazily by its class. BindsModule maps that key to the view model binding, typed as
 * ViewModel. KeyModule adds the same key to the key set with the value true. Neither the outer
 * class nor the modules can be instantiated, since each constructor is private.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankTransactionDetailViewModel_HiltModules {
  private BankTransactionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTransactionDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTransactionDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankTransactionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
