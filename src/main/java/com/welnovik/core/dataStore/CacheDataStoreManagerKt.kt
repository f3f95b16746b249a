/*
 * Defines the cache preferences store, and the property delegate keeps one DataStore instance for
 * this file name.
 */
package com.welnovik.core.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.cacheDataStore: DataStore<Preferences> by preferencesDataStore(name = "welnovik_cache")
