/*
 * Contributes AfterPaymentViewModel to Hilt's view model maps: BindsModule exposes the instance as
 * a ViewModel under a lazy class key, while KeyModule puts the same key into the key set.
 */
package com.welnovik.mobile_ui.payment.afterPayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AfterPaymentViewModel_HiltModules {
  private AfterPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * A private constructor on an abstract module means it only declares bindings and is never
     * instantiated.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AfterPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AfterPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AfterPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
