/*
 * Builds RegulationViewModel instances for Dagger: create wraps a GeneralRepository provider, and
 * each get call asks that provider for a repository and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegulationViewModel_Factory implements Factory<RegulationViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private RegulationViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public RegulationViewModel get() {
    // A new view model is made on every call; whether the repository is shared between view models
    // depends on the provider's binding, not on this class.
    return newInstance(generalRepositoryProvider.get());
  }

  public static RegulationViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new RegulationViewModel_Factory(generalRepositoryProvider);
  }

  public static RegulationViewModel newInstance(GeneralRepository generalRepository) {
    return new RegulationViewModel(generalRepository);
  }
}
