/*
 * Registers LimitedAccountViewModel with Hilt's view model maps under one LazyClassKey. KeyModule
 * adds the class to the key set with a constant true value, and BindsModule maps the same key to
 * the view model, exposed as ViewModel. Both entries need the same class key to match.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LimitedAccountViewModel_HiltModules {
  private LimitedAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LimitedAccountViewModel.class)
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
    @LazyClassKey(LimitedAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LimitedAccountViewModel vm);
  }
}
