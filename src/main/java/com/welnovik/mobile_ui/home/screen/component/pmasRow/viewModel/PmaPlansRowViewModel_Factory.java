/*
 * Builds PmaPlansRowViewModel instances for Dagger. create stores a PmaRepository provider, and
 * each get call asks it for a repository and passes that to newInstance, which calls the
 * constructor. Every get returns a newly constructed view model.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel;

import com.welnovik.domain.repository.pma.PmaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PmaPlansRowViewModel_Factory implements Factory<PmaPlansRowViewModel> {
  private final Provider<PmaRepository> pmaRepositoryProvider;

  private PmaPlansRowViewModel_Factory(Provider<PmaRepository> pmaRepositoryProvider) {
    this.pmaRepositoryProvider = pmaRepositoryProvider;
  }

  @Override
  public PmaPlansRowViewModel get() {
    // The binding behind the provider decides whether repositories are shared across view models.
    return newInstance(pmaRepositoryProvider.get());
  }

  public static PmaPlansRowViewModel_Factory create(Provider<PmaRepository> pmaRepositoryProvider) {
    return new PmaPlansRowViewModel_Factory(pmaRepositoryProvider);
  }

  public static PmaPlansRowViewModel newInstance(PmaRepository pmaRepository) {
    return new PmaPlansRowViewModel(pmaRepository);
  }
}
