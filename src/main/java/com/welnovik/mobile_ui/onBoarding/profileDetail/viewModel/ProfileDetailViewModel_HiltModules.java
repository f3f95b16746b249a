/*
 * Registers ProfileDetailViewModel with Hilt's view-model maps under a lazy class key. BindsModule
 * maps that key to the view model built by its factory. KeyModule maps the same key to true in the
 * key set, which marks the class as one Hilt may inject.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDetailViewModel_HiltModules {
  private ProfileDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
