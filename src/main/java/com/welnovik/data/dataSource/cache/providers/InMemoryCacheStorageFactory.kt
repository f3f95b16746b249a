/*
 * Builds a new in-memory cache storage sharing the factory's scope on each call.
 */
package com.welnovik.data.dataSource.cache.providers

import kotlinx.coroutines.CoroutineScope

internal class InMemoryCacheStorageFactory(private val scope: CoroutineScope) {
    fun <T> create(clazz: Class<T>): InMemoryCacheStorage<T> {
        return InMemoryCacheStorage(scope)
    }
}
