/*
 * Registers AddAddressFormViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the view model's class key to the instance as a ViewModel, and KeyModule adds
 * the same class key to the key set.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddAddressFormViewModel_HiltModules {
  private AddAddressFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddAddressFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddAddressFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddAddressFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; only the presence of the key in the set counts.
      return true;
    }
  }
}
