/*
 * Registers FaqDetailViewModel with Hilt through two Dagger modules keyed by that class. KeyModule
 * puts a true marker into the view model key set, and BindsModule binds the injected view model as
 * a ViewModel in the map Hilt reads when creating one.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FaqDetailViewModel_HiltModules {
  private FaqDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqDetailViewModel.class)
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
    @LazyClassKey(FaqDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FaqDetailViewModel vm);
  }
}
