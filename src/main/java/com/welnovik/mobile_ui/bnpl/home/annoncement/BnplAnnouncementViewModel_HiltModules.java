/*
 * Registers BnplAnnouncementViewModel with Hilt's view model map under its class-name key.
 * BindsModule maps that key to the injected instance, and KeyModule puts the same key into the key
 * set.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplAnnouncementViewModel_HiltModules {
  private BnplAnnouncementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplAnnouncementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplAnnouncementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplAnnouncementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The LazyClassKey is the part the key set records, and returning true supplies the entry's
      // value.
      return true;
    }
  }
}
