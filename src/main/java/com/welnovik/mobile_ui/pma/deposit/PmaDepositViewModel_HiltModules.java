/*
 * Registers PmaDepositViewModel with Hilt's view-model map under a lazy class key. BindsModule
 * maps the instance as a ViewModel, and KeyModule puts true in the matching key set so the class
 * is recognised as injectable.
 */
package com.welnovik.mobile_ui.pma.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PmaDepositViewModel_HiltModules {
  private PmaDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PmaDepositViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PmaDepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PmaDepositViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
