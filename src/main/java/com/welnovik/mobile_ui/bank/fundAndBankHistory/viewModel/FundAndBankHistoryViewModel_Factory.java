/*
 * Builds FundAndBankHistoryViewModel instances for Dagger from three providers: the fund API, the
 * Persian date conversion use case and a SavedStateHandle. create wraps the providers once. Each
 * get reads all three and passes them to newInstance, which calls the constructor directly. The
 * SavedStateHandle comes from its provider on every call, so each view model gets whatever handle
 * that provider supplies at that time.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.data.dataSource.remote.fund.FundApi;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundAndBankHistoryViewModel_Factory implements Factory<FundAndBankHistoryViewModel> {
  private final Provider<FundApi> fundApiProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so create is the only entry point, and the three providers stay fixed for the
   * factory's lifetime.
   */
  private FundAndBankHistoryViewModel_Factory(Provider<FundApi> fundApiProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fundApiProvider = fundApiProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FundAndBankHistoryViewModel get() {
    // Argument order matches newInstance: API, date converter, saved state. Each call builds a
    // separate view model.
    return newInstance(fundApiProvider.get(), persianDateConvertorUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static FundAndBankHistoryViewModel_Factory create(Provider<FundApi> fundApiProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FundAndBankHistoryViewModel_Factory(fundApiProvider, persianDateConvertorUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, passing them through
   * unchecked.
   */
  public static FundAndBankHistoryViewModel newInstance(FundApi fundApi,
      PersianDateConvertorUseCase persianDateConvertorUseCase, SavedStateHandle savedStateHandle) {
    return new FundAndBankHistoryViewModel(fundApi, persianDateConvertorUseCase, savedStateHandle);
  }
}
