/*
 * Tests `CacheWithFallback` over an in-memory map store and over the real data store. The mapper
 * uppercases every result, so the output shows which source answered: "CACHED" or "OLD" from the
 * cache, "REMOTE" from the fetcher. `remoteCalls` counts how often the fetcher ran.
 */
package com.welnovik.data.dataSource.cache

import androidx.test.core.app.ApplicationProvider
import com.welnovik.core.dataStore.CacheDataStoreManager
import com.welnovik.data.dataSource.cache.providers.CacheStorage
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorage
import com.welnovik.data.dataSource.di.NetworkModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheWithFallbackTest {

    /**
     * A missing key reads as `CacheStorage.nullCacheEntry()` from both `observe` and `retrieve`,
     * as the manager expects from real storage.
     */
    private class MapStorage : CacheStorage<String> {
        val entries = mutableMapOf<String, CacheEntry<String>>()
        override fun observe(key: String): Flow<CacheEntry<String>> =
            flowOf(entries[key] ?: CacheStorage.nullCacheEntry())
        override suspend fun store(key: String, value: CacheEntry<String>) { entries[key] = value }
        override suspend fun retrieve(key: String): CacheEntry<String> =
            entries[key] ?: CacheStorage.nullCacheEntry()
        override suspend fun remove(key: String) { entries.remove(key) }
        override suspend fun clear() = entries.clear()
    }

    private val storage = MapStorage()
    /**
     * Entries are stored under the key "setting", and 60_000L is passed as the manager's third
     * argument.
     */
    private val manager = CacheManager(storage, "setting", 60_000L)
    private var remoteCalls = 0

    private fun cache(remote: Result<String>, cacheManager: CacheManager<String> = manager) = CacheWithFallback(
        cacheManager = cacheManager,
        remoteDataFetcher = { remoteCalls++; remote },
        mapper = { result -> result.map { it.uppercase() } },
    )

    @Test
    fun freshCacheIsServedWithoutRemoteCall() = runBlocking {
        manager.store("cached")
        val result = cache(Result.success("remote")).fetchPreferCache()
        assertEquals("CACHED", result.getOrThrow())
        // A fresh entry means the fetcher is never called.
        assertEquals(0, remoteCalls)
    }

    @Test
    fun remoteAnswerIsStoredAndMapped() = runBlocking {
        val result = cache(Result.success("remote")).fetchPreferCache()
        assertEquals("REMOTE", result.getOrThrow())
        // The raw remote value is what gets stored; the uppercase mapping applies only to the
        // returned result.
        assertEquals("remote", manager.retrieve())
    }

    @Test
    fun failedRemoteFallsBackToExpiredCache() = runBlocking {
        // Written straight into the map to skip `store`. With expiration time 1 the entry counts
        // as expired, yet it is still returned once the remote fails.
        storage.entries["setting"] = CacheEntry("old", ttl = 1L, expirationTime = 1L)
        val result = cache(Result.failure(Exception("down"))).fetchPreferRemote()
        assertEquals("OLD", result.getOrThrow())
    }

    @Test
    fun failsWhenNoSourceHasData() = runBlocking {
        // An empty cache and a failing remote give a failure result, not an exception.
        val result = cache(Result.failure(Exception("down"))).fetchPreferCache()
        assertTrue(result.isFailure)
    }

    @Test
    fun anEntryStoredInAnOlderShapeAndAFailedRemoteGiveAFailure() = runBlocking {
        val dataStore = CacheDataStoreManager(ApplicationProvider.getApplicationContext())
        // The stored value is a JSON object, while this storage reads a String. The old entry
        // therefore cannot be read, and both fetch orders must fail rather than crash.
        dataStore.saveValue("setting", """{"value":{"title":"old"},"ttl":1,"expirationTime":1}""")
        val moshi = NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())
        val stored = CacheManager(DataStoreCacheStorage<String>(dataStore, moshi, String::class.java), "setting", 60_000L)

        assertTrue(cache(Result.failure(Exception("down")), stored).fetchPreferCache().isFailure)
        assertTrue(cache(Result.failure(Exception("down")), stored).fetchPreferRemote().isFailure)
    }
}
