/*
 * Registers MandateReceiptViewModel in Hilt's view model map under a lazy class key. BindsModule
 * maps that key to the view model as a ViewModel. KeyModule adds the same key to the key set, so
 * both annotations must name the same class.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MandateReceiptViewModel_HiltModules {
  private MandateReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MandateReceiptViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MandateReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MandateReceiptViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
