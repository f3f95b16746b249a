/*
 * Registers the preview view model in Hilt's view model maps. BindsModule maps its lazy class key
 * to the instance Dagger builds. KeyModule adds the same key to the key set, and Hilt looks up the
 * view model through both entries.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BankOnboardingVideoPreviewViewModel_HiltModules {
  private BankOnboardingVideoPreviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BankOnboardingVideoPreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BankOnboardingVideoPreviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankOnboardingVideoPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
