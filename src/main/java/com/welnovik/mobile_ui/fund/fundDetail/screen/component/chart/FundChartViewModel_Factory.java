/*
 * Builds FundChartViewModel for Dagger from one FundRepository provider. get resolves the
 * repository and passes it to the static newInstance, which runs the constructor.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart;

import com.welnovik.domain.repository.fund.FundRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FundChartViewModel_Factory implements Factory<FundChartViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private FundChartViewModel_Factory(Provider<FundRepository> fundRepositoryProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  @Override
  public FundChartViewModel get() {
    return newInstance(fundRepositoryProvider.get());
  }

  // create only stores the provider, so the repository is resolved again on every get call rather
  // than once here.
  public static FundChartViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider) {
    return new FundChartViewModel_Factory(fundRepositoryProvider);
  }

  public static FundChartViewModel newInstance(FundRepository fundRepository) {
    return new FundChartViewModel(fundRepository);
  }
}
