/*
 * Builds FundsRowViewModel instances for Dagger. create wraps a HomeRepository provider, and each
 * get call asks that provider for a repository and passes it to newInstance. No view model is
 * cached, so every get returns a new one.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel;

import com.welnovik.domain.repository.home.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundsRowViewModel_Factory implements Factory<FundsRowViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private FundsRowViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public FundsRowViewModel get() {
    // Whether the repository is shared between view models depends on the provider's binding, not
    // on this factory.
    return newInstance(homeRepositoryProvider.get());
  }

  public static FundsRowViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new FundsRowViewModel_Factory(homeRepositoryProvider);
  }

  public static FundsRowViewModel newInstance(HomeRepository homeRepository) {
    return new FundsRowViewModel(homeRepository);
  }
}
