/*
 * Registers ActivationViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule adds the class to the key set that marks it as an injectable view model, and
 * BindsModule puts the view model itself, typed as ViewModel, into the map keyed by the same
 * class.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivationViewModel_HiltModules {
  private ActivationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActivationViewModel.class)
    @SuppressWarnings({"unchecked", "rawtypes"})
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker: what counts is that the class key is present in the key set,
      // so it is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActivationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActivationViewModel vm);
  }
}
