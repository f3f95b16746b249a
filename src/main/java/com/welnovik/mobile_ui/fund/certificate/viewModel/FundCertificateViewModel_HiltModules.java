/*
 * Registers FundCertificateViewModel with Hilt's view model maps through two modules keyed by the
 * same class. KeyModule adds the class to the key set, and BindsModule maps that key to the
 * injected instance, typed as ViewModel.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundCertificateViewModel_HiltModules {
  private FundCertificateViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FundCertificateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true has no meaning of its own; only the map key matters, marking the class as
      // present in the key set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FundCertificateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FundCertificateViewModel viewModel);
  }
}
