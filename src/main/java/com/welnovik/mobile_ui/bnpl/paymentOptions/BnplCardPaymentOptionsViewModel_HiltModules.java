/*
 * Registers BnplCardPaymentOptionsViewModel in Hilt's view model map under a lazy class key.
 * BindsModule binds that key to the view model, and KeyModule adds the same key to the key set
 * with the value true.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplCardPaymentOptionsViewModel_HiltModules {
  private BnplCardPaymentOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplCardPaymentOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplCardPaymentOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplCardPaymentOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
