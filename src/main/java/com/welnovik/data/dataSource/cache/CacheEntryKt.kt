/*
 * A zero ttl marks an entry that lives only for one launch id.
 */
@file:JvmName("CacheEntryKt")

package com.welnovik.data.dataSource.cache

const val LAUNCH_TIME_TTL = 0L
