/*
 * Registers TransferAmountViewModel in Hilt's view model maps, using a lazy class key for the view
 * model type. BindsModule binds that key to the concrete view model, returned as ViewModel.
 * KeyModule puts the same class key into the key set with a fixed boolean. Both modules and the
 * enclosing holder have private constructors and are never instantiated.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferAmountViewModel_HiltModules {
  private TransferAmountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferAmountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferAmountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferAmountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Never varies; the map entry exists only so that the class key appears in the key set.
      return true;
    }
  }
}
