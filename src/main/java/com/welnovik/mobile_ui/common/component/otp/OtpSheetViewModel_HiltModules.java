/*
 * Registers OtpSheetViewModel with Hilt's view model maps, keyed by class through a lazy class key
 * that is resolved from a string name.
 */
package com.welnovik.mobile_ui.common.component.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpSheetViewModel_HiltModules {
  private OtpSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected OtpSheetViewModel to the map of view model instances, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OtpSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtpSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks OtpSheetViewModel's key as present in the key set and carries
     * no other information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OtpSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
