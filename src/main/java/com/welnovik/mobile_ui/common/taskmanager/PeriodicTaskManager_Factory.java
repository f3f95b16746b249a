/*
 * Builds PeriodicTaskManager objects from a CoroutineScope provider; each get call reads the scope
 * and passes it to the constructor through newInstance.
 */
package com.welnovik.mobile_ui.common.taskmanager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PeriodicTaskManager_Factory implements Factory<PeriodicTaskManager> {
  private final Provider<CoroutineScope> scopeProvider;

  private PeriodicTaskManager_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PeriodicTaskManager get() {
    // The scope is fetched on every call, so managers built here share one scope only if its
    // provider returns the same instance each time.
    return newInstance(scopeProvider.get());
  }

  public static PeriodicTaskManager_Factory create(Provider<CoroutineScope> scopeProvider) {
    return new PeriodicTaskManager_Factory(scopeProvider);
  }

  public static PeriodicTaskManager newInstance(CoroutineScope scope) {
    return new PeriodicTaskManager(scope);
  }
}
