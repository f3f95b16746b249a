/*
 * Builds ReinvestViewModel instances for injection: create stores a FundRepository provider, and
 * each get() asks that provider for a repository and passes it to newInstance, which calls the
 * view model constructor.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReinvestViewModel_Factory implements Factory<ReinvestViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private ReinvestViewModel_Factory(Provider<FundRepository> fundRepositoryProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  @Override
  public ReinvestViewModel get() {
    // Every call makes a new view model, and the provider is asked again each time, so whether the
    // repository is shared depends on its scope.
    return newInstance(fundRepositoryProvider.get());
  }

  public static ReinvestViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider) {
    return new ReinvestViewModel_Factory(fundRepositoryProvider);
  }

  public static ReinvestViewModel newInstance(FundRepository fundRepository) {
    return new ReinvestViewModel(fundRepository);
  }
}
