/*
 * Registers BankOnboardingBaseInfoViewModel with Hilt's view model maps under one LazyClassKey.
 * KeyModule puts the class into the key set with a constant true value, and BindsModule maps the
 * same key to the view model, exposed as ViewModel. Both entries must use the same class key to
 * match.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankOnboardingBaseInfoViewModel_HiltModules {
  private BankOnboardingBaseInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankOnboardingBaseInfoViewModel.class)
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
    @LazyClassKey(BankOnboardingBaseInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankOnboardingBaseInfoViewModel vm);
  }
}
