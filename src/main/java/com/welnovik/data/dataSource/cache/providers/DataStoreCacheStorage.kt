/*
 * Persists cache entries as JSON strings under preference keys through CacheDataStoreManager,
 * encoding and decoding with one Moshi adapter built at construction. Reads fall back to the empty
 * entry from CacheStorage whenever a key is absent or its JSON parses to null.
 */
package com.welnovik.data.dataSource.cache.providers

import androidx.datastore.preferences.core.stringPreferencesKey

import com.welnovik.core.dataStore.CacheDataStoreManager
import com.welnovik.data.dataSource.cache.CacheEntry
import com.welnovik.data.dataSource.cache.providers.CacheStorage.Companion.nullCacheEntry
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStoreCacheStorage<T> @Inject constructor(
    private val dataStoreManager: CacheDataStoreManager,
    moshi: Moshi,
    type: Type
) : CacheStorage<T> {

    /**
     * Builds the adapter for CacheEntry parameterised with the given type, so the element type is
     * fixed per instance.
     */
    private val adapter = moshi.adapter<CacheEntry<T>>(
        Types.newParameterizedType(
            CacheEntry::class.java,
            type
        )
    )

    override fun observe(key: String): Flow<CacheEntry<T>> {
        // Each preferences emission is decoded again for this key, including emissions where only
        // other keys changed.
        return dataStoreManager.data.map { prefs ->
            val dataForKey = prefs[stringPreferencesKey(key)] ?: return@map nullCacheEntry<T>()
            adapter.fromJson(dataForKey) ?: return@map nullCacheEntry()
        }
    }

    override suspend fun store(key: String, value: CacheEntry<T>) {
        val data = adapter.toJson(value)
        dataStoreManager.saveValue(key, data)
    }

    override suspend fun retrieve(key: String): CacheEntry<T> {
        val dataForKey = dataStoreManager.getStringValue(key)
        // An empty stored string is treated like a missing key.
        if (dataForKey.isEmpty()) return nullCacheEntry()
        return adapter.fromJson(dataForKey) ?: return nullCacheEntry()
    }

    override suspend fun remove(key: String) {
        dataStoreManager.removeValue(key)
    }

    override suspend fun clear() {
        dataStoreManager.removeAllValues()
    }
}
