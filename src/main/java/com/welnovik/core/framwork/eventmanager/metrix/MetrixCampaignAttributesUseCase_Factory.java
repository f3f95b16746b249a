/*
 * Builds MetrixCampaignAttributesUseCase objects for Dagger from a DataStoreManager provider and a
 * Moshi provider. get resolves both, the data store first, and passes them to newInstance, which
 * calls the constructor directly. Nothing is cached, so every get returns a new use case.
 * MetrixService_Factory and EventModule_ProvideMetrixServiceFactory both take this type as their
 * input.
 */
package com.welnovik.core.framwork.eventmanager.metrix;

import com.welnovik.core.dataStore.DataStoreManager;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetrixCampaignAttributesUseCase_Factory implements Factory<MetrixCampaignAttributesUseCase> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private MetrixCampaignAttributesUseCase_Factory(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<Moshi> moshiProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MetrixCampaignAttributesUseCase get() {
    return newInstance(dataStoreManagerProvider.get(), moshiProvider.get());
  }

  public static MetrixCampaignAttributesUseCase_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider, Provider<Moshi> moshiProvider) {
    return new MetrixCampaignAttributesUseCase_Factory(dataStoreManagerProvider, moshiProvider);
  }

  public static MetrixCampaignAttributesUseCase newInstance(DataStoreManager dataStoreManager,
      Moshi moshi) {
    // Being static, this lets a use case be built from existing values without providers, and
    // neither argument is checked for null first.
    return new MetrixCampaignAttributesUseCase(dataStoreManager, moshi);
  }
}
