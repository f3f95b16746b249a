/*
 * Builds BuyFundViewModel instances for the dependency graph from six providers. These are amount
 * validation, tradable amount range, the fund and general repositories, Persian date conversion
 * and the event use case. create stores the providers without resolving any of them. Each get call
 * then pulls one value from every provider and passes them to newInstance, which calls the view
 * model constructor. Because the providers are read at get time, each call yields a new view
 * model. Its dependencies are new or shared only as far as their own bindings make them.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase;
import com.welnovik.domain.usecase.fund.GetRangOfTradableAmountUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuyFundViewModel_Factory implements Factory<BuyFundViewModel> {
    /**
     * Providers are held rather than values, so building the factory builds no dependency; nothing
     * is resolved until get.
     */
    private final Provider<FundAmountValidationUseCase> fundAmountValidationUseCaseProvider;

    private final Provider<GetRangOfTradableAmountUseCase> getRangOfTradableAmountUseCaseProvider;

    private final Provider<FundRepository> fundRepositoryProvider;

    private final Provider<GeneralRepository> generalRepositoryProvider;

    private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

    private final Provider<NewEventUserCase> newEventUserCaseProvider;

    /**
     * Private, so instances come only through create.
     */
    private BuyFundViewModel_Factory(
            Provider<FundAmountValidationUseCase> fundAmountValidationUseCaseProvider,
            Provider<GetRangOfTradableAmountUseCase> getRangOfTradableAmountUseCaseProvider,
            Provider<FundRepository> fundRepositoryProvider,
            Provider<GeneralRepository> generalRepositoryProvider,
            Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
            Provider<NewEventUserCase> newEventUserCaseProvider) {
        this.fundAmountValidationUseCaseProvider = fundAmountValidationUseCaseProvider;
        this.getRangOfTradableAmountUseCaseProvider = getRangOfTradableAmountUseCaseProvider;
        this.fundRepositoryProvider = fundRepositoryProvider;
        this.generalRepositoryProvider = generalRepositoryProvider;
        this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
        this.newEventUserCaseProvider = newEventUserCaseProvider;
    }

    @Override
    public BuyFundViewModel get() {
        // Arguments follow the constructor's parameter order; since all six types differ, a
        // reordering would fail to compile rather than bind the wrong object.
        return newInstance(fundAmountValidationUseCaseProvider.get(), getRangOfTradableAmountUseCaseProvider.get(), fundRepositoryProvider.get(), generalRepositoryProvider.get(), persianDateConvertorUseCaseProvider.get(), newEventUserCaseProvider.get());
    }

    public static BuyFundViewModel_Factory create(
            Provider<FundAmountValidationUseCase> fundAmountValidationUseCaseProvider,
            Provider<GetRangOfTradableAmountUseCase> getRangOfTradableAmountUseCaseProvider,
            Provider<FundRepository> fundRepositoryProvider,
            Provider<GeneralRepository> generalRepositoryProvider,
            Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
            Provider<NewEventUserCase> newEventUserCaseProvider) {
        // A new factory is made on each call; it holds only the six providers and no view model.
        return new BuyFundViewModel_Factory(fundAmountValidationUseCaseProvider, getRangOfTradableAmountUseCaseProvider, fundRepositoryProvider, generalRepositoryProvider, persianDateConvertorUseCaseProvider, newEventUserCaseProvider);
    }

    /**
     * Lets a caller that already has the six dependencies build the view model directly, without
     * going through providers.
     */
    public static BuyFundViewModel newInstance(
            FundAmountValidationUseCase fundAmountValidationUseCase,
            GetRangOfTradableAmountUseCase getRangOfTradableAmountUseCase,
            FundRepository fundRepository, GeneralRepository generalRepository,
            PersianDateConvertorUseCase persianDateConvertorUseCase,
            NewEventUserCase newEventUserCase) {
        return new BuyFundViewModel(fundAmountValidationUseCase, getRangOfTradableAmountUseCase, fundRepository, generalRepository, persianDateConvertorUseCase, newEventUserCase);
    }
}
