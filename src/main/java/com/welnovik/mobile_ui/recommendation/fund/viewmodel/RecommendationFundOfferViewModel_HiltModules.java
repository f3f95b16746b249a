/*
 * Registers RecommendationFundOfferViewModel with Hilt's view model maps. BindsModule puts the
 * view model into the ViewModel map under its lazy class key. KeyModule adds the same key, with
 * the value true, to the key set that marks classes as Hilt view models.
 */
package com.welnovik.mobile_ui.recommendation.fund.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendationFundOfferViewModel_HiltModules {
  private RecommendationFundOfferViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendationFundOfferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendationFundOfferViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendationFundOfferViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
