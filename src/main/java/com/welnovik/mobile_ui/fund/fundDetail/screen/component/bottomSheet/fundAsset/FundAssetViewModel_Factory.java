/*
 * Builds FundAssetViewModel for Dagger from a single provider of FetchFundAssetUseCase. get asks
 * the provider for the use case and passes it to the static newInstance, which calls the
 * constructor.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset;

import com.welnovik.domain.usecase.fund.FetchFundAssetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FundAssetViewModel_Factory implements Factory<FundAssetViewModel> {
  private final Provider<FetchFundAssetUseCase> fetchFundAssetUseCaseProvider;

  private FundAssetViewModel_Factory(
      Provider<FetchFundAssetUseCase> fetchFundAssetUseCaseProvider) {
    this.fetchFundAssetUseCaseProvider = fetchFundAssetUseCaseProvider;
  }

  @Override
  public FundAssetViewModel get() {
    return newInstance(fetchFundAssetUseCaseProvider.get());
  }

  // create only stores the provider, and nothing is resolved until get runs. Each get may
  // therefore receive a shared or a new use case, depending on how the provider is scoped.
  public static FundAssetViewModel_Factory create(
      Provider<FetchFundAssetUseCase> fetchFundAssetUseCaseProvider) {
    return new FundAssetViewModel_Factory(fetchFundAssetUseCaseProvider);
  }

  public static FundAssetViewModel newInstance(FetchFundAssetUseCase fetchFundAssetUseCase) {
    return new FundAssetViewModel(fetchFundAssetUseCase);
  }
}
