/*
 * Loads a value from a cache manager or a remote fetch function and converts it to R through the
 * mapper. The two suspend loaders try sources in a fixed order and stop at the first non-null
 * value, and a remote success is also stored in the cache. The flow variant only observes the
 * cache and never calls the remote fetcher.
 */
package com.welnovik.data.dataSource.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CacheWithFallback<T : Any, R>(
    private val cacheManager: CacheManager<T>,
    private val remoteDataFetcher: suspend (key: String?) -> Result<T>,
    private val mapper: (Result<T>) -> Result<R>
) {
    
    /**
     * Null cache emissions are dropped, and a mapper failure emits null instead of an error.
     */
    fun fetchPreferCacheFlow(key: String? = null): Flow<R?> = cacheManager
        .observe(key)
        .filterNotNull()
        .map {
            mapper(Result.success(it)).getOrNull()
        }
    
    /**
     * Fails only when the fresh cache, the remote fetch and the expired cache all yield null.
     */
    suspend fun fetchPreferCache(key: String? = null): Result<R> =
        fetchFromCache(key)
            .ifNull { fetchFromRemote(key) }
            .ifNull { fetchExpiredCache(key) }
            .let { result ->
                if (result != null) mapper(Result.success(result))
                else Result.failure(Throwable("Failed to fetch from api."))
            }
    
    suspend fun fetchPreferRemote(key: String? = null): Result<R> =
        fetchFromRemote(key)
            .ifNull { fetchFromCache(key) }
            .ifNull { fetchExpiredCache(key) }
            .let { result ->
                if (result != null) mapper(Result.success(result))
                else Result.failure(Throwable("Failed to fetch from api."))
            }
    
    private suspend fun fetchFromCache(key: String?) = cacheManager.retrieve(key)
    private suspend fun fetchExpiredCache(key: String?) = cacheManager.retrieveEventExpired(key)

    // Stores a successful remote result in the cache before returning it
    private suspend fun fetchFromRemote(key: String?): T? {
        val result = remoteDataFetcher(key)
        if (result.isSuccess) {
            cacheManager.store(result.getOrThrow(), key)
        }
        // A failed fetch yields null, so callers fall through to the next source.
        return result.getOrNull()
    }

    private inline fun <V> V?.ifNull(block: () -> V?): V? = this ?: block()
}
