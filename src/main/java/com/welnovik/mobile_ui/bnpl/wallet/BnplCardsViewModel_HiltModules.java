/*
 * Registers BnplCardsViewModel with Hilt through two modules keyed on the same class. BindsModule
 * maps the key to the view model, and KeyModule maps the key to a flag in the key set.
 */
package com.welnovik.mobile_ui.bnpl.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplCardsViewModel_HiltModules {
  private BnplCardsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplCardsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplCardsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records the class key in the key set; the two keys must match.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BnplCardsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
