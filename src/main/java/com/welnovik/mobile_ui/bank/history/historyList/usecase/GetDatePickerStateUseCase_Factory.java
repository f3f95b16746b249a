/*
 * Builds GetDatePickerStateUseCase objects from two providers, one for JalaliToEpochDayUseCase and
 * one for NextOrPrevMonthUseCase. create() wraps the providers in a new factory. Each get() then
 * pulls one value from each provider and passes both to newInstance(), which calls the use case
 * constructor.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetDatePickerStateUseCase_Factory implements Factory<GetDatePickerStateUseCase> {
  // The providers are held unresolved, and a value is requested only when get() runs.
  private final Provider<JalaliToEpochDayUseCase> jalaliToEpochDayProvider;

  private final Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider;

  private GetDatePickerStateUseCase_Factory(
      Provider<JalaliToEpochDayUseCase> jalaliToEpochDayProvider,
      Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider) {
    this.jalaliToEpochDayProvider = jalaliToEpochDayProvider;
    this.nextOrPrevMonthProvider = nextOrPrevMonthProvider;
  }

  @Override
  public GetDatePickerStateUseCase get() {
    return newInstance(jalaliToEpochDayProvider.get(), nextOrPrevMonthProvider.get());
  }

  public static GetDatePickerStateUseCase_Factory create(
      Provider<JalaliToEpochDayUseCase> jalaliToEpochDayProvider,
      Provider<NextOrPrevMonthUseCase> nextOrPrevMonthProvider) {
    return new GetDatePickerStateUseCase_Factory(jalaliToEpochDayProvider, nextOrPrevMonthProvider);
  }

  // Takes plain instances, so the use case can be built without any providers.
  public static GetDatePickerStateUseCase newInstance(JalaliToEpochDayUseCase jalaliToEpochDay,
      NextOrPrevMonthUseCase nextOrPrevMonth) {
    return new GetDatePickerStateUseCase(jalaliToEpochDay, nextOrPrevMonth);
  }
}
