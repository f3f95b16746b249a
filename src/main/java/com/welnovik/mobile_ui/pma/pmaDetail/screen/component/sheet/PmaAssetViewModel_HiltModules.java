/*
 * Registers PmaAssetViewModel with Hilt's view model map under a lazy class key. BindsModule maps
 * that key to the view model, exposed as a ViewModel. KeyModule adds the same key to a key set
 * with the value true.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaAssetViewModel_HiltModules  {
  private PmaAssetViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PmaAssetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PmaAssetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PmaAssetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key as present; the class key carries the meaning.
      return true;
    }
  }
}
