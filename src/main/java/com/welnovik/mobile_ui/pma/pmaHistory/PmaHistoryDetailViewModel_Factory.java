/*
 * Builds PmaHistoryDetailViewModel instances for injection from two providers, one for a
 * FetchPmaHistoryDetailUseCase and one for a SavedStateHandle. Each get draws from both and hands
 * them to newInstance, which calls the view model constructor with the use case first.
 */
package com.welnovik.mobile_ui.pma.pmaHistory;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.pma.FetchPmaHistoryDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaHistoryDetailViewModel_Factory implements Factory<PmaHistoryDetailViewModel> {
  private final Provider<FetchPmaHistoryDetailUseCase> getPmaHistoryDetailProvider;

  // Read on each get call, so every new view model receives whatever handle the provider returns
  // at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PmaHistoryDetailViewModel_Factory(
      Provider<FetchPmaHistoryDetailUseCase> getPmaHistoryDetailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getPmaHistoryDetailProvider = getPmaHistoryDetailProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PmaHistoryDetailViewModel get() {
    return newInstance(getPmaHistoryDetailProvider.get(), savedStateHandleProvider.get());
  }

  public static PmaHistoryDetailViewModel_Factory create(
      Provider<FetchPmaHistoryDetailUseCase> getPmaHistoryDetailProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // No checks happen here; the providers are only dereferenced later, when get runs.
    return new PmaHistoryDetailViewModel_Factory(getPmaHistoryDetailProvider, savedStateHandleProvider);
  }

  public static PmaHistoryDetailViewModel newInstance(FetchPmaHistoryDetailUseCase getPmaHistoryDetail,
      SavedStateHandle savedStateHandle) {
    return new PmaHistoryDetailViewModel(getPmaHistoryDetail, savedStateHandle);
  }
}
