/*
 * Builds BankTransactionHistoryViewModel from seven providers, one per constructor argument.
 * Because the constructor is private, create() is the only way to get a factory, and it stores the
 * providers unchanged. Each get() resolves all seven providers in the order of the constructor's
 * parameters and hands them to newInstance(), which calls the view model constructor directly.
 * Nothing is cached in this factory, so any sharing of dependencies comes from the providers
 * passed to create().
 */
package com.welnovik.mobile_ui.bank.history.historyList.viewModel;

import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSource;
import com.welnovik.domain.usecase.bank.history.historylist.VerifyFilterUseCase;
import com.welnovik.domain.usecase.core.conversion.EpochToGregorianUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.mobile_ui.bank.history.historyList.usecase.EpochDayToJalaliUseCase;
import com.welnovik.mobile_ui.bank.history.historyList.usecase.GetDatePickerStateUseCase;
import com.welnovik.mobile_ui.bank.history.historyList.usecase.NextOrPrevMonthUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BankTransactionHistoryViewModel_Factory implements Factory<BankTransactionHistoryViewModel> {
  // The seven provider fields are final and set once in the constructor. None is resolved until
  // get() runs, so building the factory creates no dependency.
  private final Provider<BankRemoteDataSource> bankRemoteDataSourceProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<EpochToGregorianUseCase> epochToGregorianProvider;

  private final Provider<EpochDayToJalaliUseCase> epochDayToJalaliProvider;

  private final Provider<GetDatePickerStateUseCase> getDatePickerStateProvider;

  private final Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider;

  private final Provider<VerifyFilterUseCase> verifyFilterProvider;

  private BankTransactionHistoryViewModel_Factory(
      Provider<BankRemoteDataSource> bankRemoteDataSourceProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EpochToGregorianUseCase> epochToGregorianProvider,
      Provider<EpochDayToJalaliUseCase> epochDayToJalaliProvider,
      Provider<GetDatePickerStateUseCase> getDatePickerStateProvider,
      Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider,
      Provider<VerifyFilterUseCase> verifyFilterProvider) {
    this.bankRemoteDataSourceProvider = bankRemoteDataSourceProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.epochToGregorianProvider = epochToGregorianProvider;
    this.epochDayToJalaliProvider = epochDayToJalaliProvider;
    this.getDatePickerStateProvider = getDatePickerStateProvider;
    this.nextOrPrevMonthProvider = nextOrPrevMonthProvider;
    this.verifyFilterProvider = verifyFilterProvider;
  }

  // Calls each provider's get() from left to right, so dependencies are obtained in argument
  // order, with bankRemoteDataSourceProvider first and verifyFilterProvider last. Each call to
  // this method yields a new view model.
  @Override
  public BankTransactionHistoryViewModel get() {
    return newInstance(bankRemoteDataSourceProvider.get(), newEventUserCaseProvider.get(), epochToGregorianProvider.get(), epochDayToJalaliProvider.get(), getDatePickerStateProvider.get(), nextOrPrevMonthProvider.get(), verifyFilterProvider.get());
  }

  public static BankTransactionHistoryViewModel_Factory create(
      Provider<BankRemoteDataSource> bankRemoteDataSourceProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EpochToGregorianUseCase> epochToGregorianProvider,
      Provider<EpochDayToJalaliUseCase> epochDayToJalaliProvider,
      Provider<GetDatePickerStateUseCase> getDatePickerStateProvider,
      Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider,
      Provider<VerifyFilterUseCase> verifyFilterProvider) {
    return new BankTransactionHistoryViewModel_Factory(bankRemoteDataSourceProvider, newEventUserCaseProvider, epochToGregorianProvider, epochDayToJalaliProvider, getDatePickerStateProvider, nextOrPrevMonthProvider, verifyFilterProvider);
  }

  // Lets callers pass plain instances instead of providers. The parameter order must match the
  // view model constructor. All seven parameter types are distinct, so a swapped argument fails to
  // compile rather than wiring the wrong object.
  public static BankTransactionHistoryViewModel newInstance(
      BankRemoteDataSource bankRemoteDataSource, NewEventUserCase newEventUserCase,
      EpochToGregorianUseCase epochToGregorian, EpochDayToJalaliUseCase epochDayToJalali,
      GetDatePickerStateUseCase getDatePickerState, NextOrPrevMonthUseCase nextOrPrevMonth,
      VerifyFilterUseCase verifyFilter) {
    return new BankTransactionHistoryViewModel(bankRemoteDataSource, newEventUserCase, epochToGregorian, epochDayToJalali, getDatePickerState, nextOrPrevMonth, verifyFilter);
  }
}
