/*
 * Cached value whose isExpired checks the launch id for LAUNCH_TIME_TTL entries, and otherwise
 * whether expirationTime is at or before now.
 */
package com.welnovik.data.dataSource.cache

data class CacheEntry<T>(
    val value: T,
    val ttl: Long,
    val expirationTime: Long,
    val launchId: String? = null
) {
    fun isExpired(launchId: String?): Boolean {
        return if (ttl == LAUNCH_TIME_TTL)
            this.launchId != launchId
        else
            expirationTime <= System.currentTimeMillis()
    }
}
