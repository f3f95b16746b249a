/*
 * Builds VoucherViewModel instances for dependency injection from four providers of its
 * collaborators. create wraps the providers once, and each later get() call takes one value from
 * every provider and passes them to newInstance, which calls the constructor directly. newInstance
 * can also be called alone with ready objects, skipping the providers entirely.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.prize.PrizeRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.VoucherCodeValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<PrizeRepository> prizeRepositoryProvider;

  private final Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory; the providers are
   * stored without null checks, so a null one fails with a NullPointerException only when get()
   * runs.
   */
  private VoucherViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<PrizeRepository> prizeRepositoryProvider,
      Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.prizeRepositoryProvider = prizeRepositoryProvider;
    this.voucherCodeValidationUseCaseProvider = voucherCodeValidationUseCaseProvider;
  }

  @Override
  public VoucherViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in constructor order; every
    // call builds a new VoucherViewModel, whatever the providers themselves return.
    return newInstance(newEventUserCaseProvider.get(), generalRepositoryProvider.get(), prizeRepositoryProvider.get(), voucherCodeValidationUseCaseProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<PrizeRepository> prizeRepositoryProvider,
      Provider<VoucherCodeValidationUseCase> voucherCodeValidationUseCaseProvider) {
    return new VoucherViewModel_Factory(newEventUserCaseProvider, generalRepositoryProvider, prizeRepositoryProvider, voucherCodeValidationUseCaseProvider);
  }

  public static VoucherViewModel newInstance(NewEventUserCase newEventUserCase,
      GeneralRepository generalRepository, PrizeRepository prizeRepository,
      VoucherCodeValidationUseCase voucherCodeValidationUseCase) {
    return new VoucherViewModel(newEventUserCase, generalRepository, prizeRepository, voucherCodeValidationUseCase);
  }
}
