/*
 * Builds SellFundViewModel instances for the dependency graph. A factory is made once through
 * create, which stores five providers. Every later get call asks each provider for one value, in
 * constructor order, and hands the five results to newInstance, which calls the view model
 * constructor. newInstance is static and takes plain values, so it can also be called with objects
 * already in hand. The factory keeps no state besides the providers, and every get yields a new
 * view model.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase;
import com.welnovik.domain.usecase.fund.GetRangeOfTradableSellUnitUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SellFundViewModel_Factory implements Factory<SellFundViewModel> {
  /**
   * Providers are held instead of values, so each dependency is fetched again on every get rather
   * than once when the factory is created.
   */
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FundAmountValidationUseCase> fundAmountValidationProvider;

  private final Provider<GetRangeOfTradableSellUnitUseCase> getRangeOfTradableSellUnitProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private SellFundViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FundAmountValidationUseCase> fundAmountValidationProvider,
      Provider<GetRangeOfTradableSellUnitUseCase> getRangeOfTradableSellUnitProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fundAmountValidationProvider = fundAmountValidationProvider;
    this.getRangeOfTradableSellUnitProvider = getRangeOfTradableSellUnitProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public SellFundViewModel get() {
    // Java evaluates arguments left to right, so the providers are always asked in this order. If
    // one throws, no view model is built and the providers after it are not called.
    return newInstance(fundRepositoryProvider.get(), generalRepositoryProvider.get(), fundAmountValidationProvider.get(), getRangeOfTradableSellUnitProvider.get(), newEventUserCaseProvider.get());
  }

  public static SellFundViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FundAmountValidationUseCase> fundAmountValidationProvider,
      Provider<GetRangeOfTradableSellUnitUseCase> getRangeOfTradableSellUnitProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new SellFundViewModel_Factory(fundRepositoryProvider, generalRepositoryProvider, fundAmountValidationProvider, getRangeOfTradableSellUnitProvider, newEventUserCaseProvider);
  }

  public static SellFundViewModel newInstance(FundRepository fundRepository,
      GeneralRepository generalRepository, FundAmountValidationUseCase fundAmountValidation,
      GetRangeOfTradableSellUnitUseCase getRangeOfTradableSellUnit,
      NewEventUserCase newEventUserCase) {
    return new SellFundViewModel(fundRepository, generalRepository, fundAmountValidation, getRangeOfTradableSellUnit, newEventUserCase);
  }
}
