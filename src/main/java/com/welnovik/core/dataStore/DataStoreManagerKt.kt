package com.welnovik.core.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Same single-instance rule as the cache store; the name must stay distinct from "welnovik_cache"
 * so the two files stay apart.
 */
val Context.userSettingsDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "welnovik_app"
)
