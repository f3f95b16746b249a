/*
 * Creates typed DataStoreCacheStorage instances that share one data store manager and Moshi
 * instance, with the element type taken from the given class.
 */
package com.welnovik.data.dataSource.cache.providers

import com.welnovik.core.dataStore.CacheDataStoreManager
import com.squareup.moshi.Moshi

import javax.inject.Inject

class DataStoreCacheStorageFactory @Inject constructor(
    private val dataStoreManager: CacheDataStoreManager,
    private val moshi: Moshi
) {
    fun <T> create(clazz: Class<T>): DataStoreCacheStorage<T> {
        return DataStoreCacheStorage(dataStoreManager, moshi, clazz)
    }
}
