/*
 * Registers BnplPurchasesViewModel with Hilt through two modules keyed on the same class.
 * BindsModule maps the key to the view model, and KeyModule maps it to a flag in the key set.
 */
package com.welnovik.mobile_ui.bnpl.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplPurchasesViewModel_HiltModules {
  private BnplPurchasesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplPurchasesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplPurchasesViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key as present. The two class keys must match for a lookup to
     * find the binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BnplPurchasesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
