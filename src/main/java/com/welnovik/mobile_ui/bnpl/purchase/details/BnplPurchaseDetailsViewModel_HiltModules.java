/*
 * Registers BnplPurchaseDetailsViewModel with Hilt through two modules sharing one class key.
 * BindsModule maps that key to the view model, and KeyModule maps it to a flag in the key set.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplPurchaseDetailsViewModel_HiltModules {
  private BnplPurchaseDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplPurchaseDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplPurchaseDetailsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only to put the class key in the key set; the value itself carries no other
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BnplPurchaseDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
