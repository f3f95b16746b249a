/*
 * Registers CollateralCalculatorViewModel with Hilt through two Dagger modules keyed by the same
 * class. BindsModule puts the instance into the view-model map, and KeyModule adds the class to
 * the key set.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollateralCalculatorViewModel_HiltModules {
  private CollateralCalculatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollateralCalculatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollateralCalculatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollateralCalculatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the key's presence in the key set matters.
      return true;
    }
  }
}
