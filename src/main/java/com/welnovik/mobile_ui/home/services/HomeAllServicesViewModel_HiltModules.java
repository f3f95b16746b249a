/*
 * Registers HomeAllServicesViewModel with Hilt's view model support under its lazy class key:
 * BindsModule maps the key to the injected instance typed as ViewModel, and KeyModule adds the
 * same key with the value true to the key set.
 */
package com.welnovik.mobile_ui.home.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeAllServicesViewModel_HiltModules {
  /**
   * Only the nested modules are used; this holder cannot be instantiated.
   */
  private HomeAllServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(HomeAllServicesViewModel.class)
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(HomeAllServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(HomeAllServicesViewModel.class)
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
