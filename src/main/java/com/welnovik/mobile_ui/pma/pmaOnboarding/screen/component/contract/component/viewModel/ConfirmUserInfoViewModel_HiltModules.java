/*
 * Registers ConfirmUserInfoViewModel with Hilt's view model map. BindsModule contributes the
 * instance under its class key as a ViewModel, and KeyModule contributes the same class key to the
 * key set that marks which view models Hilt manages.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmUserInfoViewModel_HiltModules {
  private ConfirmUserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmUserInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmUserInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned boolean is only a placeholder value; the map key is what registers the class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConfirmUserInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
