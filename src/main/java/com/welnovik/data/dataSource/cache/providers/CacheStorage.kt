/*
 * Defines a keyed store of CacheEntry values with observe, store, retrieve, remove and clear
 * operations.
 */
package com.welnovik.data.dataSource.cache.providers

import com.welnovik.data.dataSource.cache.CacheEntry

import kotlinx.coroutines.flow.Flow

interface CacheStorage<T> {
    fun observe(key: String): Flow<CacheEntry<T>>

    suspend fun store(key: String, value: CacheEntry<T>)

    suspend fun retrieve(key: String): CacheEntry<T>

    suspend fun remove(key: String)

    suspend fun clear()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> nullCacheEntry(): CacheEntry<T> {
            // The cast lets null pass as T, so misses return an entry rather than null.
            return CacheEntry(null as T, 0, 0)
        }
    }
}
