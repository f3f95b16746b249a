/*
 * Registers PmaListViewModel in Hilt's view model map. BindsModule maps the class key to the view
 * model, exposed as a ViewModel, and KeyModule adds the same class key to Hilt's key set.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PmaListViewModel_HiltModules {
  private PmaListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PmaListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PmaListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no meaning of its own; only the key's presence in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PmaListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
