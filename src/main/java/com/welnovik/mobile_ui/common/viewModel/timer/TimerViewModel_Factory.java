/*
 * Supplies TimerViewModel instances to the injection graph from a provider of SavedStateHandle.
 * create() stores the provider, and each get() asks it for a handle and hands that to newInstance,
 * which calls the constructor directly. Nothing is cached here, so every get() yields a new view
 * model.
 */
package com.welnovik.mobile_ui.common.viewModel.timer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimerViewModel_Factory implements Factory<TimerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TimerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TimerViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static TimerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TimerViewModel_Factory(savedStateHandleProvider);
  }

  public static TimerViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TimerViewModel(savedStateHandle);
  }
}
