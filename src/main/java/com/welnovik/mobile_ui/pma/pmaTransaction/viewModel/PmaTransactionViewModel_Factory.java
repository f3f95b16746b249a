/*
 * Creates PmaTransactionViewModel objects from one provider of FetchPmaTransactionUseCase; the
 * factory is obtained through create and stores the provider without resolving it.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.viewModel;

import com.welnovik.domain.usecase.pma.FetchPmaTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaTransactionViewModel_Factory implements Factory<PmaTransactionViewModel> {
  private final Provider<FetchPmaTransactionUseCase> fetchPmaTransactionUseCaseProvider;

  private PmaTransactionViewModel_Factory(
      Provider<FetchPmaTransactionUseCase> fetchPmaTransactionUseCaseProvider) {
    this.fetchPmaTransactionUseCaseProvider = fetchPmaTransactionUseCaseProvider;
  }

  // Resolves the use case on each call and builds a new view model; an exception from the provider
  // propagates unchanged.
  @Override
  public PmaTransactionViewModel get() {
    return newInstance(fetchPmaTransactionUseCaseProvider.get());
  }

  public static PmaTransactionViewModel_Factory create(
      Provider<FetchPmaTransactionUseCase> fetchPmaTransactionUseCaseProvider) {
    return new PmaTransactionViewModel_Factory(fetchPmaTransactionUseCaseProvider);
  }

  // Direct construction from a ready use case, bypassing the provider.
  public static PmaTransactionViewModel newInstance(
      FetchPmaTransactionUseCase fetchPmaTransactionUseCase) {
    return new PmaTransactionViewModel(fetchPmaTransactionUseCase);
  }
}
