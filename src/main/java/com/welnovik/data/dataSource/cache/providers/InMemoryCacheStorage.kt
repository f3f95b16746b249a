/*
 * Holds cache entries in a map by key and announces each store, removal and clear as a key-entry
 * pair on a shared flow, launched on the injected scope so observers get it asynchronously. A
 * removed key reaches observers as the null entry.
 */
package com.welnovik.data.dataSource.cache.providers

import com.welnovik.data.dataSource.cache.CacheEntry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class InMemoryCacheStorage<T> @Inject constructor(
    private val scope: CoroutineScope
) : CacheStorage<T> {

    private val cache = mutableMapOf<String, CacheEntry<T>>()
    /**
     * No replay, so a subscriber gets only later updates; observe therefore emits the current
     * entry first.
     */
    private val cacheFlow = MutableSharedFlow<Pair<String, CacheEntry<T>>>()

    override suspend fun store(key: String, value: CacheEntry<T>) {
        cache[key] = value
        emitUpdate(key, value)
    }

    /**
     * Returns the null entry for an absent key.
     */
    override suspend fun retrieve(key: String): CacheEntry<T> =
        cache[key] ?: CacheStorage.nullCacheEntry()

    override suspend fun remove(key: String) {
        cache.remove(key)
        emitUpdate(key, CacheStorage.nullCacheEntry())
    }

    override suspend fun clear() {
        // Copied before clearing so each removed key can still be announced.
        val keys = cache.keys.toList()
        cache.clear()
        keys.forEach { emitUpdate(it, CacheStorage.nullCacheEntry()) }
    }

    /**
     * Equal entries in a row, such as the start value repeated by an update, are dropped.
     */
    override fun observe(key: String): Flow<CacheEntry<T>> =
        cacheFlow
            .filter { it.first == key }
            .map { it.second }
            .onStart { emit(retrieve(key)) }
            .distinctUntilChanged()

    private fun emitUpdate(key: String, value: CacheEntry<T>) {
        scope.launch {
            cacheFlow.emit(key to value)
        }
    }
}
