/*
 * Registers RecommendationHomeViewModel with Hilt's view model lookup. BindsModule puts the
 * instance into the ViewModel map under the class key, and KeyModule adds the same key to the key
 * set marking which view models Hilt can create. Both entries must use the same key for the view
 * model to be found.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendationHomeViewModel_HiltModules {
  private RecommendationHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendationHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendationHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendationHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
