/*
 * Registers BankAccountViewModel with Hilt's view-model maps. BindsModule maps its class key to
 * the view model as a ViewModel, and KeyModule adds a true flag under the same key to the key set.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankAccountViewModel_HiltModules {
  private BankAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
