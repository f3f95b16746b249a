/*
 * Registers BnplInstallmentViewModel with Hilt's view-model map using two Dagger modules.
 * BindsModule binds the view model as a ViewModel under its lazy class key, and KeyModule adds
 * that key to the key set.
 */
package com.welnovik.mobile_ui.bnpl.installment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplInstallmentViewModel_HiltModules {
  /**
   * The private constructor is there because the outer class only groups the two modules.
   */
  private BnplInstallmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplInstallmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplInstallmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplInstallmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
