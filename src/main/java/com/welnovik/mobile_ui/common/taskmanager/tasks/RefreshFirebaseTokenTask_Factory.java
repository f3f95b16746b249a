/*
 * Builds RefreshFirebaseTokenTask objects from a DataStoreManager provider; get reads the provider
 * on every call and hands the value to newInstance, which calls the constructor.
 */
package com.welnovik.mobile_ui.common.taskmanager.tasks;

import com.welnovik.core.dataStore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshFirebaseTokenTask_Factory implements Factory<RefreshFirebaseTokenTask> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private RefreshFirebaseTokenTask_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public RefreshFirebaseTokenTask get() {
    // No instance is kept here, so each call yields a new task; the DataStoreManager may still be
    // shared if its provider is scoped.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static RefreshFirebaseTokenTask_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new RefreshFirebaseTokenTask_Factory(dataStoreManagerProvider);
  }

  public static RefreshFirebaseTokenTask newInstance(DataStoreManager dataStoreManager) {
    return new RefreshFirebaseTokenTask(dataStoreManager);
  }
}
