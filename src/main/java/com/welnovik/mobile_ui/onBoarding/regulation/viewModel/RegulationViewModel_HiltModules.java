/*
 * Registers RegulationViewModel with Hilt's view-model lookup through two Dagger modules:
 * BindsModule enters the instance binding into a map keyed lazily by the class, and KeyModule
 * enters that same key into Hilt's key set.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegulationViewModel_HiltModules {
  private RegulationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegulationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegulationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegulationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the map entry's key matters.
      return true;
    }
  }
}
