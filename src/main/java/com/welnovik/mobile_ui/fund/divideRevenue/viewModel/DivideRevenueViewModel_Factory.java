/*
 * Builds DivideRevenueViewModel instances for Dagger and holds one provider for each constructor
 * argument. The container calls create once with the three providers and then calls get whenever
 * it needs a view model. get reads a value from each provider and passes them to newInstance,
 * which calls the constructor directly. Because newInstance is static, code that already holds the
 * arguments can build the view model without a factory.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DivideRevenueViewModel_Factory implements Factory<DivideRevenueViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DivideRevenueViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DivideRevenueViewModel get() {
    // Arguments are read in constructor order: repository, event use case, then saved state
    // handle. The providers' own scoping decides whether instances are shared between view models.
    return newInstance(fundRepositoryProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DivideRevenueViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DivideRevenueViewModel_Factory(fundRepositoryProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  public static DivideRevenueViewModel newInstance(FundRepository fundRepository,
      NewEventUserCase newEventUserCase, SavedStateHandle savedStateHandle) {
    return new DivideRevenueViewModel(fundRepository, newEventUserCase, savedStateHandle);
  }
}
