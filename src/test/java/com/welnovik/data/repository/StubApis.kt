/*
 * Test helpers shared by the repository tests. stubApi wires a Retrofit interface through the same
 * NetworkModule providers the app uses: a plain OkHttpClient, a Moshi converter built with the
 * Kotlin reflection adapter factory, and the provided base URL. Requests therefore reach whatever
 * StubBackend the calling test has started there. mapCache gives each repository its own in-memory
 * cache, so tests can check caching without DataStore.
 */
package com.welnovik.data.repository

import com.welnovik.data.dataSource.cache.CacheEntry
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.providers.CacheStorage
import com.welnovik.data.dataSource.di.NetworkModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient

/** The Retrofit API [T] on the app's own Moshi, pointed at the running stand-in backend. */
internal inline fun <reified T> stubApi(): T = NetworkModule.provideGeneralRetrofit(
    OkHttpClient(),
    NetworkModule.provideMoshiConvertorFactory(
        NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())
    ),
    NetworkModule.provideBaseUrl(),
).create(T::class.java)

/** A cache manager over a plain map, for repositories built without DataStore. */
fun <T : Any> mapCache(key: String): CacheManager<T> = CacheManager(MapStorage(), key, 60_000L)

/**
 * Each mapCache call creates a new MapStorage, so caches are never shared between repositories or
 * test instances. A key that was never stored reads back as CacheStorage.nullCacheEntry() from
 * both observe and retrieve.
 */
private class MapStorage<T> : CacheStorage<T> {
    private val entries = mutableMapOf<String, CacheEntry<T>>()
    // flowOf emits one snapshot of the entry and completes, so a later store is not pushed to
    // anyone already collecting an earlier flow.
    override fun observe(key: String): Flow<CacheEntry<T>> = flowOf(entries[key] ?: CacheStorage.nullCacheEntry())
    override suspend fun store(key: String, value: CacheEntry<T>) { entries[key] = value }
    override suspend fun retrieve(key: String) = entries[key] ?: CacheStorage.nullCacheEntry()
    override suspend fun remove(key: String) { entries.remove(key) }
    override suspend fun clear() = entries.clear()
}
