/*
 * Declares two Dagger modules that register BankTabViewModel in Hilt's view model maps, both keyed
 * lazily by the view model's class. BindsModule maps that key to the view model itself, exposed as
 * ViewModel. KeyModule puts the same key into the key set with a constant value. The outer class
 * only groups the two modules and cannot be instantiated.
 */
package com.welnovik.mobile_ui.bank.bankTab.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankTabViewModel_HiltModules {
  private BankTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so the entry records nothing but the presence of the class key.
      return true;
    }
  }
}
