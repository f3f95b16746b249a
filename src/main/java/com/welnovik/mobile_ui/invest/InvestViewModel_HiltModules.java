/*
 * Registers InvestViewModel with Hilt's ViewModel machinery through two Dagger modules keyed
 * lazily by the class. BindsModule puts the instance binding into the HiltViewModelMap map, while
 * KeyModule adds the same class key to the key set with the value true.
 */
package com.welnovik.mobile_ui.invest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvestViewModel_HiltModules {
  private InvestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InvestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {return true;}
  }
}
