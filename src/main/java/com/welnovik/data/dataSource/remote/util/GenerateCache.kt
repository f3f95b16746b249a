/*
 * Builds a CacheWithFallback from a cache manager, a network call and a DTO mapper. The call runs
 * on the IO dispatcher and the mapping runs on the default dispatcher. An exception thrown by
 * either step is returned as a failed Result instead of being thrown.
 */
package com.welnovik.data.dataSource.remote.util

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.di.DefaultDispatcher
import com.welnovik.data.dataSource.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Singleton
class GenerateCache @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    operator fun <T : Any, R> invoke(
        cacheManager: CacheManager<T>,
        apiCall: suspend (cacheKey: String) -> T,
        mapper: suspend (dto: T) -> R
    ): CacheWithFallback<T, R> =
        CacheWithFallback<T, R>(
            cacheManager,
            { cacheKey ->
                withContext(ioDispatcher) {
                    // A null cache key is sent to apiCall as an empty string, and any exception
                    // from the call becomes a failure Result.
                    runCatching { apiCall(cacheKey.orEmpty()) }
                }
            },
            { result ->
                result.mapCatching { dto ->
                    runBlocking {
                        // runBlocking holds the calling thread until the mapper finishes on the
                        // default dispatcher, and mapCatching turns a mapper exception into a
                        // failure.
                        withContext(defaultDispatcher) {
                            mapper(dto)
                        }
                    }
                }
            },
        )
}
