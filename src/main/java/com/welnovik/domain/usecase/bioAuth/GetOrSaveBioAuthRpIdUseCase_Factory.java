/*
 * Produces GetOrSaveBioAuthRpIdUseCase objects for Dagger, each wired to a DataStoreManager.
 * Callers get the factory only through create(), since the constructor is private, then call
 * get(), which resolves the manager from the stored provider and hands it to newInstance.
 */
package com.welnovik.domain.usecase.bioAuth;

import com.welnovik.core.dataStore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetOrSaveBioAuthRpIdUseCase_Factory implements Factory<GetOrSaveBioAuthRpIdUseCase> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private GetOrSaveBioAuthRpIdUseCase_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public GetOrSaveBioAuthRpIdUseCase get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static GetOrSaveBioAuthRpIdUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new GetOrSaveBioAuthRpIdUseCase_Factory(dataStoreManagerProvider);
  }

  /**
   * Takes an already-resolved manager, so no provider lookup happens here.
   */
  public static GetOrSaveBioAuthRpIdUseCase newInstance(DataStoreManager dataStoreManager) {
    return new GetOrSaveBioAuthRpIdUseCase(dataStoreManager);
  }
}
