package com.welnovik.data.dataSource.cache

/**
 * skipCache only changes which source is tried first. Either path can still return cached data.
 */
suspend fun <T : Any, R> CacheWithFallback<T, R>.fetch(
    skipCache: Boolean,
    key: String? = null
): Result<R> {
    return if (skipCache) {
        fetchPreferRemote(key)
    } else {
        fetchPreferCache(key)
    }
}
