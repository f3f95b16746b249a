/*
 * Makes RecommendationPaymentMethodViewModel available to Hilt's view model creation. BindsModule
 * binds the constructed instance into the ViewModel map under the class key, and KeyModule
 * contributes true under that key to the key set. The private constructors stop these holders from
 * being instantiated, since Dagger reads only their annotations and their static or abstract
 * methods.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecommendationPaymentMethodViewModel_HiltModules {
  private RecommendationPaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecommendationPaymentMethodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecommendationPaymentMethodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecommendationPaymentMethodViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
