/*
 * Declares two Dagger modules keyed lazily on BankTabCardViewModel: BindsModule places the
 * concrete view model into Hilt's ViewModel map, and KeyModule adds a matching true entry to the
 * key set.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankTabCardViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the modules and is never instantiated.
   */
  private BankTabCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankTabCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankTabCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankTabCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
