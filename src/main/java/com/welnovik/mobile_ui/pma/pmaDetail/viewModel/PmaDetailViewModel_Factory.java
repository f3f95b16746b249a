/*
 * Builds PmaDetailViewModel instances for injection. create stores providers for a PmaRepository,
 * a FetchPmaDetailUseCase and a NewEventUserCase. Each get draws one value from each provider and
 * passes them to newInstance, which calls the view model constructor with them in that order.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.viewModel;

import com.welnovik.domain.repository.pma.PmaRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.pma.FetchPmaDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaDetailViewModel_Factory implements Factory<PmaDetailViewModel> {
  private final Provider<PmaRepository> pmaRepositoryProvider;

  private final Provider<FetchPmaDetailUseCase> fetchPmaDetailUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private PmaDetailViewModel_Factory(Provider<PmaRepository> pmaRepositoryProvider,
      Provider<FetchPmaDetailUseCase> fetchPmaDetailUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.pmaRepositoryProvider = pmaRepositoryProvider;
    this.fetchPmaDetailUseCaseProvider = fetchPmaDetailUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public PmaDetailViewModel get() {
    // Arguments follow the constructor's order: repository, fetch use case, event use case. The
    // three types differ, so passing them in the wrong order fails to compile instead of
    // misrouting a dependency.
    return newInstance(pmaRepositoryProvider.get(), fetchPmaDetailUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static PmaDetailViewModel_Factory create(Provider<PmaRepository> pmaRepositoryProvider,
      Provider<FetchPmaDetailUseCase> fetchPmaDetailUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new PmaDetailViewModel_Factory(pmaRepositoryProvider, fetchPmaDetailUseCaseProvider, newEventUserCaseProvider);
  }

  // Public and static, so code that already holds the three dependencies can build the view model
  // without providers.
  public static PmaDetailViewModel newInstance(PmaRepository pmaRepository,
      FetchPmaDetailUseCase fetchPmaDetailUseCase, NewEventUserCase newEventUserCase) {
    return new PmaDetailViewModel(pmaRepository, fetchPmaDetailUseCase, newEventUserCase);
  }
}
