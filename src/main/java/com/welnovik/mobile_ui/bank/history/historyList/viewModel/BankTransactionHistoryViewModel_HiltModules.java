/*
 * Registers BankTransactionHistoryViewModel with Hilt's view model maps through two modules.
 * BindsModule puts the view model into a ViewModel map keyed by its class. KeyModule adds the same
 * class key to the key set with the value true.
 */
package com.welnovik.mobile_ui.bank.history.historyList.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankTransactionHistoryViewModel_HiltModules {
  private BankTransactionHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTransactionHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTransactionHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankTransactionHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries information; true simply marks the class as present.
      return true;
    }
  }
}
