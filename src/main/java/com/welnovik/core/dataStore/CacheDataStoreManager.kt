package com.welnovik.core.dataStore

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads and writes go to the separate "welnovik_cache" file, so its keys never mix with the user
 * settings file.
 */
class CacheDataStoreManager @Inject constructor(@ApplicationContext private val context: Context) :
    BaseDataStoreManager(context.cacheDataStore)
