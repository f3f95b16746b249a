/*
 * Registers BnplRootViewmodel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to the view model as a ViewModel, and KeyModule adds the same key
 * to the key set.
 */
package com.welnovik.mobile_ui.bnpl.home.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BnplRootViewmodel_HiltModules {
  /**
   * The private constructor is there because the outer class only groups the two modules.
   */
  private BnplRootViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BnplRootViewmodel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BnplRootViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BnplRootViewmodel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
