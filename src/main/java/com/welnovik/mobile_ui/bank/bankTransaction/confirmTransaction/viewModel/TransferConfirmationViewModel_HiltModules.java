/*
 * Adds TransferConfirmationViewModel to Hilt's view model maps, keyed lazily by its class.
 * BindsModule binds that key to the concrete view model, exposed through the ViewModel supertype.
 * KeyModule puts the same key into the key set with a constant value. The enclosing class is a
 * namespace only; its constructor is private.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferConfirmationViewModel_HiltModules {
  private TransferConfirmationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferConfirmationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true, so the entry carries no information beyond the key it is stored under.
      return true;
    }
  }
}
