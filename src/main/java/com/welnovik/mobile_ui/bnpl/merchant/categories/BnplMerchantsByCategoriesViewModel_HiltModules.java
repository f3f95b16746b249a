/*
 * Registers BnplMerchantsByCategoriesViewModel in Hilt's view model maps through two Dagger
 * modules. BindsModule adds the injected view model to a map keyed by its class, and KeyModule
 * puts that same class key with the value true into the key set. Both annotations must name the
 * same class, or the key set and the view model map will not line up.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories;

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
public final class BnplMerchantsByCategoriesViewModel_HiltModules {
  private BnplMerchantsByCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplMerchantsByCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplMerchantsByCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplMerchantsByCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, and the value is always true.
      return true;
    }
  }
}
