/*
 * Builds CollateralMandateViewModel instances for Dagger from four providers: three collateral use
 * cases and a markdown parsing use case. The providers are resolved only when get is called.
 * create wraps the providers in a new factory. get pulls a value from each provider in constructor
 * order and passes them to newInstance, which makes the plain constructor call.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate;

import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralSettingsUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralStagesUseCase;
import com.welnovik.domain.usecase.bnpl.collateral.RefreshCollateralStagesUseCase;
import com.welnovik.mobile_ui.chatbot.interactor.ParseMarkdownUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollateralMandateViewModel_Factory implements Factory<CollateralMandateViewModel> {
  private final Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider;

  private final Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider;

  private final Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider;

  private final Provider<ParseMarkdownUseCase> markdownParserProvider;

  /**
   * Private, so instances outside this class come only from create. Each field keeps the provider
   * rather than a resolved value, so nothing is built until get runs.
   */
  private CollateralMandateViewModel_Factory(
      Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider,
      Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider,
      Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider,
      Provider<ParseMarkdownUseCase> markdownParserProvider) {
    this.fetchCollateralStagesProvider = fetchCollateralStagesProvider;
    this.fetchSettingsProvider = fetchSettingsProvider;
    this.refreshCollateralStagesProvider = refreshCollateralStagesProvider;
    this.markdownParserProvider = markdownParserProvider;
  }

  @Override
  public CollateralMandateViewModel get() {
    // Every provider is queried on each call, so a new view model gets whatever its providers
    // return at that moment, shared or fresh according to their scoping. The argument order must
    // stay aligned with the constructor's parameters.
    return newInstance(fetchCollateralStagesProvider.get(), fetchSettingsProvider.get(), refreshCollateralStagesProvider.get(), markdownParserProvider.get());
  }

  public static CollateralMandateViewModel_Factory create(
      Provider<FetchCollateralStagesUseCase> fetchCollateralStagesProvider,
      Provider<FetchCollateralSettingsUseCase> fetchSettingsProvider,
      Provider<RefreshCollateralStagesUseCase> refreshCollateralStagesProvider,
      Provider<ParseMarkdownUseCase> markdownParserProvider) {
    return new CollateralMandateViewModel_Factory(fetchCollateralStagesProvider, fetchSettingsProvider, refreshCollateralStagesProvider, markdownParserProvider);
  }

  /**
   * Static, so a caller holding concrete use cases can build the view model directly, without
   * going through providers or the factory.
   */
  public static CollateralMandateViewModel newInstance(
      FetchCollateralStagesUseCase fetchCollateralStages,
      FetchCollateralSettingsUseCase fetchSettings,
      RefreshCollateralStagesUseCase refreshCollateralStages, ParseMarkdownUseCase markdownParser) {
    return new CollateralMandateViewModel(fetchCollateralStages, fetchSettings, refreshCollateralStages, markdownParser);
  }
}
