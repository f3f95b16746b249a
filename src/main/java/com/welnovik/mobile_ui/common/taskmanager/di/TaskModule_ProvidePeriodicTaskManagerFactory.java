/*
 * Supplies a PeriodicTaskManager by passing a Context from the stored provider to TaskModule's
 * providePeriodicTaskManager, a route separate from the constructor-based
 * PeriodicTaskManager_Factory.
 */
package com.welnovik.mobile_ui.common.taskmanager.di;

import android.content.Context;

import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskModule_ProvidePeriodicTaskManagerFactory implements Factory<PeriodicTaskManager> {
  private final Provider<Context> contextProvider;

  private TaskModule_ProvidePeriodicTaskManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PeriodicTaskManager get() {
    return providePeriodicTaskManager(contextProvider.get());
  }

  public static TaskModule_ProvidePeriodicTaskManagerFactory create(
      Provider<Context> contextProvider) {
    return new TaskModule_ProvidePeriodicTaskManagerFactory(contextProvider);
  }

  public static PeriodicTaskManager providePeriodicTaskManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null manager never reaches a caller.
    return Preconditions.checkNotNullFromProvides(TaskModule.INSTANCE.providePeriodicTaskManager(context));
  }
}
