/*
 * Registers DestinationAccountViewModel with Hilt's view model maps through two modules sharing
 * one class key. KeyModule adds the class to the key set, and BindsModule maps the same key to the
 * injected instance, typed as ViewModel.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DestinationAccountViewModel_HiltModules {
  private DestinationAccountViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DestinationAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no information; the map entry's key is what marks the class as
      // registered.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DestinationAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DestinationAccountViewModel viewModel);
  }
}
