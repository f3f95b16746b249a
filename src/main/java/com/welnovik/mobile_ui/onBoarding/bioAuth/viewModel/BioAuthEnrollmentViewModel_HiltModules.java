/*
 * Registers BioAuthEnrollmentViewModel with Hilt through two Dagger modules keyed by that class.
 * KeyModule adds a true marker to the view model key set, and BindsModule binds the injected view
 * model as a ViewModel in the map Hilt reads when it creates one.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BioAuthEnrollmentViewModel_HiltModules {
  private BioAuthEnrollmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BioAuthEnrollmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BioAuthEnrollmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BioAuthEnrollmentViewModel vm);
  }
}
