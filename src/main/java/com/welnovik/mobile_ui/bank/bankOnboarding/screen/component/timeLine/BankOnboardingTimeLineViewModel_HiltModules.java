/*
 * Registers the timeline view model in Hilt's view model maps in two matching parts. BindsModule
 * maps the view model's lazy class key to the instance Dagger builds. KeyModule puts the same key
 * into the key set, so Hilt knows a binding exists for that class.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankOnboardingTimeLineViewModel_HiltModules {
  private BankOnboardingTimeLineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code; Dagger builds the view model through its own factory and
     * stores it under this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BankOnboardingTimeLineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankOnboardingTimeLineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankOnboardingTimeLineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
