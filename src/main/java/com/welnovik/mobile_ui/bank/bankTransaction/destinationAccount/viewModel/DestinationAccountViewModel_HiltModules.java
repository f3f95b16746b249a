/*
 * Registers DestinationAccountViewModel in Hilt's view-model maps. BindsModule maps the class key
 * to the view model, which is built by its injectable constructor. KeyModule puts a true flag
 * under the same key in the key set, so both maps agree on which view models exist.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DestinationAccountViewModel_HiltModules {
  private DestinationAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DestinationAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DestinationAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DestinationAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
