/*
 * Builds JalaliToEpochDayUseCase objects whose only constructor argument is a CoroutineDispatcher.
 * create() stores the dispatcher provider in a new factory, and each get() asks that provider for
 * a dispatcher before calling newInstance().
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JalaliToEpochDayUseCase_Factory implements Factory<JalaliToEpochDayUseCase> {
  // The factory does not pick the dispatcher itself; it forwards whatever this provider returns on
  // each get() call.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private JalaliToEpochDayUseCase_Factory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public JalaliToEpochDayUseCase get() {
    return newInstance(defaultDispatcherProvider.get());
  }

  public static JalaliToEpochDayUseCase_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new JalaliToEpochDayUseCase_Factory(defaultDispatcherProvider);
  }

  public static JalaliToEpochDayUseCase newInstance(CoroutineDispatcher defaultDispatcher) {
    return new JalaliToEpochDayUseCase(defaultDispatcher);
  }
}
