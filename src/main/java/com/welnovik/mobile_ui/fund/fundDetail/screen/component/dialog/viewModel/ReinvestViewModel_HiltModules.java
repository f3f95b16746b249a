/*
 * Registers ReinvestViewModel with Hilt's view model support through two modules. BindsModule puts
 * the instance into a map keyed by the class, and KeyModule puts the same class key into a key
 * set.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReinvestViewModel_HiltModules {
  private ReinvestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(ReinvestViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ReinvestViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(ReinvestViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true, so the entry's key carries the information.
      return true;
    }
  }
}
