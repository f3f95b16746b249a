/*
 * Registers PdfViewViewModel in Hilt's view-model maps under its lazy class key: BindsModule binds
 * the concrete class as a ViewModel, and KeyModule enters the same key into the key set.
 */
package com.welnovik.mobile_ui.common.pdfView;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PdfViewViewModel_HiltModules {
  private PdfViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PdfViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PdfViewViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PdfViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only the map value; the entry's key is what records the class in the
      // key set.
      return true;
    }
  }
}
