package com.welnovik.data.dataSource.cache

import com.welnovik.data.dataSource.cache.providers.CacheStorage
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
    private val manager = CacheManager(storage, "setting", 60_000L)
    private var remoteCalls = 0

    private fun cache(remote: Result<String>) = CacheWithFallback(
        cacheManager = manager,
        remoteDataFetcher = { remoteCalls++; remote },
        mapper = { result -> result.map { it.uppercase() } },
    )

    @Test
    fun freshCacheIsServedWithoutRemoteCall() = runBlocking {
        manager.store("cached")
        val result = cache(Result.success("remote")).fetchPreferCache()
        assertEquals("CACHED", result.getOrThrow())
        assertEquals(0, remoteCalls)
    }

    @Test
    fun remoteAnswerIsStoredAndMapped() = runBlocking {
        val result = cache(Result.success("remote")).fetchPreferCache()
        assertEquals("REMOTE", result.getOrThrow())
        assertEquals("remote", manager.retrieve())
    }

    @Test
    fun failedRemoteFallsBackToExpiredCache() = runBlocking {
        storage.entries["setting"] = CacheEntry("old", ttl = 1L, expirationTime = 1L)
        val result = cache(Result.failure(Exception("down"))).fetchPreferRemote()
        assertEquals("OLD", result.getOrThrow())
    }

    @Test
    fun failsWhenNoSourceHasData() = runBlocking {
        val result = cache(Result.failure(Exception("down"))).fetchPreferCache()
        assertTrue(result.isFailure)
    }
}
