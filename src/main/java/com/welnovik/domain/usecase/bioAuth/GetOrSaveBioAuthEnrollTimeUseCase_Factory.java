/*
 * Builds GetOrSaveBioAuthEnrollTimeUseCase objects for Dagger from a DataStoreManager provider.
 * create() wraps the provider in a new factory, and get() asks that provider for a
 * DataStoreManager at call time and passes it to newInstance, which calls the use case constructor
 * directly.
 */
package com.welnovik.domain.usecase.bioAuth;

import com.welnovik.core.dataStore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetOrSaveBioAuthEnrollTimeUseCase_Factory implements Factory<GetOrSaveBioAuthEnrollTimeUseCase> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private GetOrSaveBioAuthEnrollTimeUseCase_Factory(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetOrSaveBioAuthEnrollTimeUseCase get() {
    // The provider is queried on every call, so whether separate use cases share one
    // DataStoreManager depends on how that provider is scoped.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static GetOrSaveBioAuthEnrollTimeUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetOrSaveBioAuthEnrollTimeUseCase_Factory(dataStoreManagerProvider);
  }

  public static GetOrSaveBioAuthEnrollTimeUseCase newInstance(
      DataStoreManager dataStoreManager) {
    return new GetOrSaveBioAuthEnrollTimeUseCase(dataStoreManager);
  }
}
