/*
 * Builds the wallet detail view model for the dependency container. create captures seven
 * providers, and each get call resolves them in constructor order and passes the results to
 * newInstance, which calls the view model constructor. The factory holds providers rather than
 * resolved objects, so no dependency is fetched until get runs. newInstance can also be called
 * directly with ready-made use cases and a SavedStateHandle, without going through the providers.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase;
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllAmountUseCase;
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllInstallmentsHandlerUserCase;
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailByIdUseCase;
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailsSettingsUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class; it changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BnplWalletDetailViewModel_Factory implements Factory<BnplWalletDetailViewModel> {
  // Each provider field is final and set once in the constructor; get is the only place they are
  // read.
  private final Provider<BnplWalletDetailsSettingsUseCase> walletSettingsProvider;

  private final Provider<BnplSettleAllInstallmentsHandlerUserCase> settlementAllHandlerProvider;

  private final Provider<BnplSettleAllAmountUseCase> settlementAllAmountProvider;

  private final Provider<FetchMerchantsUseCase> fetchMerchantsProvider;

  private final Provider<BnplWalletDetailByIdUseCase> walletDetailProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private so that create is the single entry point; each provider is stored as given with no
  // null check, so a null provider fails only when get dereferences it.
  private BnplWalletDetailViewModel_Factory(
      Provider<BnplWalletDetailsSettingsUseCase> walletSettingsProvider,
      Provider<BnplSettleAllInstallmentsHandlerUserCase> settlementAllHandlerProvider,
      Provider<BnplSettleAllAmountUseCase> settlementAllAmountProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsProvider,
      Provider<BnplWalletDetailByIdUseCase> walletDetailProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.walletSettingsProvider = walletSettingsProvider;
    this.settlementAllHandlerProvider = settlementAllHandlerProvider;
    this.settlementAllAmountProvider = settlementAllAmountProvider;
    this.fetchMerchantsProvider = fetchMerchantsProvider;
    this.walletDetailProvider = walletDetailProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BnplWalletDetailViewModel get() {
    // Calls every provider's get exactly once per call, left to right, and always constructs a new
    // view model; whether the use cases inside it are shared depends on how each provider is
    // scoped.
    return newInstance(walletSettingsProvider.get(), settlementAllHandlerProvider.get(), settlementAllAmountProvider.get(), fetchMerchantsProvider.get(), walletDetailProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static BnplWalletDetailViewModel_Factory create(
      Provider<BnplWalletDetailsSettingsUseCase> walletSettingsProvider,
      Provider<BnplSettleAllInstallmentsHandlerUserCase> settlementAllHandlerProvider,
      Provider<BnplSettleAllAmountUseCase> settlementAllAmountProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsProvider,
      Provider<BnplWalletDetailByIdUseCase> walletDetailProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BnplWalletDetailViewModel_Factory(walletSettingsProvider, settlementAllHandlerProvider, settlementAllAmountProvider, fetchMerchantsProvider, walletDetailProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  // Every parameter has a distinct type, so passing arguments to the constructor below in the
  // wrong order would be a type error rather than a silent mix-up of dependencies.
  public static BnplWalletDetailViewModel newInstance(
      BnplWalletDetailsSettingsUseCase walletSettingsUseCase,
      BnplSettleAllInstallmentsHandlerUserCase settlementAllHandlerUserCase,
      BnplSettleAllAmountUseCase settlementAllAmountUseCase, FetchMerchantsUseCase fetchMerchantsUseCase,
      BnplWalletDetailByIdUseCase walletDetailByIdUseCase,
      NewEventUserCase newEventUserCase, SavedStateHandle savedStateHandle) {
    return new BnplWalletDetailViewModel(walletSettingsUseCase, settlementAllHandlerUserCase, settlementAllAmountUseCase, fetchMerchantsUseCase, walletDetailByIdUseCase, newEventUserCase, savedStateHandle);
  }
}
