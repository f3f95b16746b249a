/*
 * Creates HistoryViewModel for Dagger. The get method takes a NewEventUserCase from the stored
 * provider and hands it to newInstance, which calls the constructor. The private constructor
 * leaves create as the only way to build the factory, and every get call returns a new view model.
 */
package com.welnovik.mobile_ui.fund.history.viewModel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private HistoryViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    return newInstance(newEventUserCaseProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new HistoryViewModel_Factory(newEventUserCaseProvider);
  }

  // This static method lets a caller that already holds the use case build the view model without
  // a provider.
  public static HistoryViewModel newInstance(NewEventUserCase newEventUserCase) {
    return new HistoryViewModel(newEventUserCase);
  }
}
