/*
 * Registers PodcastPlayerViewModel with Hilt through two Dagger modules that share a lazy class
 * key. BindsModule adds the ViewModel binding into the HiltViewModelMap, and KeyModule contributes
 * the value true for the same key to the key set, so the class appears in both maps.
 */
package com.welnovik.mobile_ui.invest.component.podcast;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PodcastPlayerViewModel_HiltModules {
  private PodcastPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PodcastPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PodcastPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PodcastPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {return true;}
  }
}
