/*
 * Assembles LimitedAccountViewModel objects for Dagger from six providers. create stores them, and
 * each get reads one value from each provider and passes them to newInstance, which runs the
 * constructor. newInstance also works on its own when the dependencies are already resolved. Only
 * the six final provider references are kept, so every get returns a new view model, while whether
 * its dependencies are shared depends on the providers given.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.prize.PrizeRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.VoucherCodeValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LimitedAccountViewModel_Factory implements Factory<LimitedAccountViewModel> {
  /**
   * Resolution is deferred to get; each provider field lines up with one constructor parameter.
   */
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider;

  private final Provider<PrizeRepository> prizeRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private LimitedAccountViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider,
      Provider<PrizeRepository> prizeRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.voucherCodeValidationUseCaseProvider = voucherCodeValidationUseCaseProvider;
    this.prizeRepositoryProvider = prizeRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public LimitedAccountViewModel get() {
    // All six providers are queried on each call, in constructor order: the fund, general and
    // activation repositories, the voucher check, the prize repository and the event use case.
    return newInstance(fundRepositoryProvider.get(), generalRepositoryProvider.get(), activationRepositoryProvider.get(), voucherCodeValidationUseCaseProvider.get(), prizeRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  /**
   * Arguments must come in the same order as the fields they fill; nothing here checks them for
   * null.
   */
  public static LimitedAccountViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider,
      Provider<PrizeRepository> prizeRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new LimitedAccountViewModel_Factory(fundRepositoryProvider, generalRepositoryProvider, activationRepositoryProvider, voucherCodeValidationUseCaseProvider, prizeRepositoryProvider, newEventUserCaseProvider);
  }

  /**
   * Direct constructor call for callers that already hold the dependencies.
   */
  public static LimitedAccountViewModel newInstance(FundRepository fundRepository,
      GeneralRepository generalRepository, ActivationRepository activationRepository,
      VoucherCodeValidationUseCase voucherCodeValidationUseCase, PrizeRepository prizeRepository,
      NewEventUserCase newEventUserCase) {
    return new LimitedAccountViewModel(fundRepository, generalRepository, activationRepository, voucherCodeValidationUseCase, prizeRepository, newEventUserCase);
  }
}
