/*
 * Wraps a CacheStorage with keyed, expiring entries. store stamps each entry with an expiration
 * time and this instance's launch id; observe and retrieve turn expired entries into null, while
 * retrieveEventExpired ignores expiry. Every key is the base key, optionally followed by a subkey.
 * The fetch extension at the end chooses between remote-first and cache-first reading.
 */
package com.welnovik.data.dataSource.cache

import android.util.Log

import com.welnovik.data.dataSource.cache.providers.CacheStorage
import com.squareup.moshi.JsonDataException

import io.sentry.Sentry

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CacheManager<T : Any> @Inject constructor(
    private val storage: CacheStorage<T>,
    private val key: String,
    private val ttl: Long
) {
    companion object {
        const val TAG = "CacheLog"
    }

    /**
     * Random per instance, so zero-ttl entries written by an earlier CacheManager instance count
     * as expired here.
     */
    private var currentLaunchId: String = UUID.randomUUID().toString()
    fun observe(subKey: String? = null): Flow<T?> {
        val key = formatKey(subKey)
        // Expiry is checked only when storage emits, so an entry that expires later is not
        // re-emitted as null on its own.
        return storage.observe(key).map { entry ->
            if (entry.isExpired(currentLaunchId)) {
                Log.d(TAG, "Expired cache value for key $key.")
                null
            } else {
                Log.d(TAG, "Retrieve cache flow value for key $key, value: ${entry.value}")
                entry.value
            }
        }
    }

    suspend fun store(value: T, subKey: String? = null, ttl: Long? = null) {
        val key = formatKey(subKey)
        val timeToLive = ttl ?: this.ttl
        Log.d(TAG, "Storing cache value for key: $key, ttl: $timeToLive, value: $value")
        // With ttl 60000 stored at time 1000, expirationTime is 61000 and reads from 61000 on give
        // null; with ttl 0 the launch id decides instead.
        val expirationTime = System.currentTimeMillis() + timeToLive
        val entry = CacheEntry(
            value = value,
            ttl = timeToLive,
            expirationTime = expirationTime,
            launchId = currentLaunchId
        )
        storage.store(key, entry)
    }

    suspend fun retrieve(subKey: String? = null): T? {
        try {
            val key = formatKey(subKey)
            val entry = storage.retrieve(key)
            return if (entry.isExpired(currentLaunchId)) {
                Log.d(TAG, "Expired cache value for key $key.")
                null
            } else {
                Log.d(TAG, "Retrieve cache value for key $key, value: ${entry.value}")
                entry.value
            }
        } catch (e: JsonDataException) {
            Log.e(TAG, "retrieve: $subKey", e)
            Sentry.captureMessage("Failed to retrieve cached data")
            Sentry.captureException(e)
            return null
        }
    }

    /**
     * Ignores expiry and returns whatever is stored. Like retrieve, parse errors are logged and
     * give null.
     */
    suspend fun retrieveEventExpired(subKey: String? = null): T? {
        try {
            val key = formatKey(subKey)
            val entry = storage.retrieve(key)
            return if (entry.value == null) {
                Log.d(TAG, "No cache value for: $key.")
                null
            } else {
                Log.d(TAG, "Retrieve expired cache value for key $key, value: ${entry.value}")
                entry.value
            }
        } catch (e: JsonDataException) {
            Log.e(TAG, "retrieveEventExpired: $subKey", e)
            Sentry.captureMessage("Failed to retrieve cached data")
            Sentry.captureException(e)
            return null
        }
    }

    suspend fun clear() {
        storage.clear()
    }

    private fun formatKey(subKey: String?): String {
        // Key profile with subKey 42 becomes profile/42.
        return if (subKey == null) key else "$key/$subKey"
    }
}

suspend fun <T : Any, R> CacheWithFallback<T, R>.fetch(
    skipCache: Boolean,
    key: String? = null
): Result<R> {
    // skipCache true goes remote-first, otherwise cache-first; both get the same key.
    return if (skipCache) {
        fetchPreferRemote(key)
    } else {
        fetchPreferCache(key)
    }
}
