/*
 * Declares two Dagger modules that register HistoryDetailViewModel with Hilt's view-model map,
 * both keyed lazily by the view model's class.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistoryDetailViewModel_HiltModules {
  private HistoryDetailViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the view model into the ViewModel map under its class key, so a lookup by that class
     * returns an instance built through Dagger injection.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HistoryDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HistoryDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds the same class key to Hilt's key set. The value true is only a marker, and the key's
     * presence is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HistoryDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
