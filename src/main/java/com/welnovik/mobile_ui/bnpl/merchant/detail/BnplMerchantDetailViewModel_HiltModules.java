/*
 * Registers BnplMerchantDetailViewModel in Hilt's view model map under a lazy class key.
 * BindsModule maps that key to the view model instance, and KeyModule puts the same key into the
 * key set with the value true.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplMerchantDetailViewModel_HiltModules {
  private BnplMerchantDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplMerchantDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplMerchantDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplMerchantDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
