/*
 * Registers ChangeBrokerViewModel with Hilt's view model maps through two modules sharing one
 * class key. KeyModule puts the class into the key set, and BindsModule maps the same key to the
 * injected instance, typed as ViewModel.
 */
package com.welnovik.mobile_ui.fund.changeBroker.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeBrokerViewModel_HiltModules {
  private ChangeBrokerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChangeBrokerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true just gives the key-set map an entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ChangeBrokerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeBrokerViewModel viewModel);
  }
}
