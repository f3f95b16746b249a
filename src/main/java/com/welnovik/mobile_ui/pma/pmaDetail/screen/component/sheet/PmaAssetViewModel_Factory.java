/*
 * Builds PmaAssetViewModel instances for dependency injection: create wraps a PmaRepository
 * provider once, and each get call pulls a repository from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet;

import com.welnovik.domain.repository.pma.PmaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaAssetViewModel_Factory implements Factory<PmaAssetViewModel> {
  private final Provider<PmaRepository> pmaRepositoryProvider;

  private PmaAssetViewModel_Factory(Provider<PmaRepository> pmaRepositoryProvider) {
    this.pmaRepositoryProvider = pmaRepositoryProvider;
  }

  @Override
  public PmaAssetViewModel get() {
    // The provider is queried on every call, and newInstance always constructs, so each get yields
    // a new view model.
    return newInstance(pmaRepositoryProvider.get());
  }

  public static PmaAssetViewModel_Factory create(Provider<PmaRepository> pmaRepositoryProvider) {
    return new PmaAssetViewModel_Factory(pmaRepositoryProvider);
  }

  public static PmaAssetViewModel newInstance(PmaRepository pmaRepository) {
    return new PmaAssetViewModel(pmaRepository);
  }
}
