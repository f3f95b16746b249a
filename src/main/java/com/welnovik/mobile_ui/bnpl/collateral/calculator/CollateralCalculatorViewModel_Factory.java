/*
 * Builds CollateralCalculatorViewModel for Dagger from five providers, one per use case: fetching
 * collateral stages, fetching settings, submitting a calculator request, fetching calculator
 * assets and refreshing stages. create stores the providers. get resolves each one and hands the
 * results to newInstance, which calls the constructor in the same argument order. Apart from the
 * providers, the factory keeps no state, so one factory can serve many get calls.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator;

import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralSettingsUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralStagesUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.RefreshCollateralStagesUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.calculator.FetchCalculatorAssetsUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.calculator.SubmitCollateralCalculatorRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds CollateralCalculatorViewModel from five use-case providers.
 */
public final class CollateralCalculatorViewModel_Factory implements Factory<CollateralCalculatorViewModel> {
  /**
   * The providers are stored but not resolved, so no use case is built until get runs.
   */
  private final Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider;

  private final Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider;

  private final Provider<SubmitCollateralCalculatorRequestUseCase> submitCollateralRequestProvider;

  private final Provider<FetchCalculatorAssetsUseCase> fetchCalculatorAssetsProvider;

  private final Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider;

  /**
   * Private, so outside code must go through create; each provider is stored exactly as given.
   */
  private CollateralCalculatorViewModel_Factory(
      Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider,
      Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider,
      Provider<SubmitCollateralCalculatorRequestUseCase> submitCollateralRequestProvider,
      Provider<FetchCalculatorAssetsUseCase> fetchCalculatorAssetsProvider,
      Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider) {
    this.fetchCollateralStagesProvider = fetchCollateralStagesProvider;
    this.fetchSettingsProvider = fetchSettingsProvider;
    this.submitCollateralRequestProvider = submitCollateralRequestProvider;
    this.fetchCalculatorAssetsProvider = fetchCalculatorAssetsProvider;
    this.refreshCollateralStagesProvider = refreshCollateralStagesProvider;
  }

  @Override
  public CollateralCalculatorViewModel get() {
    // Resolves all five use cases fresh on every call, in constructor order. The five types
    // differ, so swapping two arguments would fail to compile.
    return newInstance(fetchCollateralStagesProvider.get(), fetchSettingsProvider.get(), submitCollateralRequestProvider.get(), fetchCalculatorAssetsProvider.get(), refreshCollateralStagesProvider.get());
  }

  /**
   * Static entry point for Dagger's wiring. It does no checks, so a null provider only fails
   * later, when get calls it.
   */
  public static CollateralCalculatorViewModel_Factory create(
      Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider,
      Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider,
      Provider<SubmitCollateralCalculatorRequestUseCase> submitCollateralRequestProvider,
      Provider<FetchCalculatorAssetsUseCase> fetchCalculatorAssetsProvider,
      Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider) {
    return new CollateralCalculatorViewModel_Factory(fetchCollateralStagesProvider, fetchSettingsProvider, submitCollateralRequestProvider, fetchCalculatorAssetsProvider, refreshCollateralStagesProvider);
  }

  /**
   * Takes use cases that are already resolved and skips the providers, which suits code that
   * builds the dependencies itself; each call returns a new view model.
   */
  public static CollateralCalculatorViewModel newInstance(
      FetchCollateralStagesUseCase fetchCollateralStages,
      FetchCollateralSettingsUseCase fetchSettings,
      SubmitCollateralCalculatorRequestUseCase submitCollateralRequest,
      FetchCalculatorAssetsUseCase fetchCalculatorAssets,
      RefreshCollateralStagesUseCase refreshCollateralStages) {
    // The argument order matches the view model constructor's order, and get follows the same
    // order.
    return new CollateralCalculatorViewModel(fetchCollateralStages, fetchSettings, submitCollateralRequest, fetchCalculatorAssets, refreshCollateralStages);
  }
}
