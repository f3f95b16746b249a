/*
 * Registers the wallet detail view model under its class key in two maps. KeyModule adds the class
 * to the key set of injectable view models, and BindsModule maps the same key to the view model
 * exposed as ViewModel.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplWalletDetailViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated and serves only to group the two
   * modules.
   */
  private BnplWalletDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplWalletDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplWalletDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplWalletDetailViewModel vm);
  }
}
