/*
 * Registers StartRecommendationViewModel with Hilt's view model maps under one class key.
 * BindsModule puts the instance into the map as a ViewModel, and KeyModule puts true into the
 * key-set map. Both entries must use the same key for the view model to be found.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StartRecommendationViewModel_HiltModules {
  /**
   * Private because the class only groups the nested modules and is never instantiated.
   */
  private StartRecommendationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartRecommendationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartRecommendationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartRecommendationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
