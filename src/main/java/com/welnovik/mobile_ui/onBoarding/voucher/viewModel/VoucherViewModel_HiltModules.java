/*
 * Registers VoucherViewModel in Hilt's view model maps under one lazy class key: BindsModule maps
 * that key to the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherViewModel_HiltModules {
  private VoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the key's presence in the key set is what counts.
      return true;
    }
  }
}
