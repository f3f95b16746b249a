/*
 * Supplies IsUserRedirectedToBioAuthEnrollmentBeforeUseCase objects for Dagger, each built around
 * a DataStoreManager. The factory stores only the provider; get() resolves the manager on every
 * call and forwards it to newInstance. ManageBioAuthEnrollmentUseCase_Factory accepts a provider
 * of this use case, so this factory can feed that one.
 */
package com.welnovik.domain.usecase.bioAuth;

import com.welnovik.core.dataStore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsUserRedirectedToBioAuthEnrollmentBeforeUseCase_Factory implements Factory<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> {
  /**
   * Resolved lazily in get(), not at construction, so building the factory does not yet create a
   * DataStoreManager.
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private IsUserRedirectedToBioAuthEnrollmentBeforeUseCase_Factory(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public IsUserRedirectedToBioAuthEnrollmentBeforeUseCase get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static IsUserRedirectedToBioAuthEnrollmentBeforeUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new IsUserRedirectedToBioAuthEnrollmentBeforeUseCase_Factory(dataStoreManagerProvider);
  }

  /**
   * Mirrors the use case constructor; if that constructor gains a parameter, this method, get(),
   * create() and the private constructor must all change together.
   */
  public static IsUserRedirectedToBioAuthEnrollmentBeforeUseCase newInstance(
      DataStoreManager dataStoreManager) {
    return new IsUserRedirectedToBioAuthEnrollmentBeforeUseCase(dataStoreManager);
  }
}
