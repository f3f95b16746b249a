/*
 * Registers BnplMerchantsViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule puts the injected view model into a map keyed by its class, while KeyModule adds the
 * same class key with the value true to the key set. Both annotations must name the same class for
 * the key and the binding to match.
 */
package com.welnovik.mobile_ui.bnpl.merchant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BnplMerchantsViewModel_HiltModules {
  private BnplMerchantsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplMerchantsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplMerchantsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplMerchantsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key is used; the value is always true.
      return true;
    }
  }
}
