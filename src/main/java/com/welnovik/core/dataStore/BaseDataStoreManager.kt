/*
 * Wraps a Preferences DataStore with typed reads and writes addressed by key name. Each saveValue
 * overload builds a typed key from the name and writes it in its own edit call, so two saves in a
 * row are two separate commits. The suspend getters read one snapshot of the data flow and return
 * a default when the key is absent. The Flow getters keep emitting as the store changes. Removal
 * works on the same store, either for one name or for every key.
 */
package com.welnovik.core.dataStore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own; every value lives in the injected DataStore, and the class is open so
 * subclasses can reuse these helpers.
 */
open class BaseDataStoreManager(
    private val dataStoreDataStore: DataStore<Preferences>
) {

    /**
     * Exposes the raw flow for keys or types the typed getters do not cover; it emits again
     * whenever any key in the store changes.
     */
    val data: Flow<Preferences>
        get() = dataStoreDataStore.data

    suspend fun saveValue(key: String, value: String) {
        val dataStoreKey = stringPreferencesKey(key)
        // edit applies the block atomically to the latest stored values and suspends until the
        // write is persisted; if the block throws, nothing is written.
        dataStoreDataStore.edit { preferences ->
            preferences[dataStoreKey] = value
        }
    }

    suspend fun saveValue(key: String, value: Int) {
        val dataStoreKey = intPreferencesKey(key)
        dataStoreDataStore.edit { preferences ->
            preferences[dataStoreKey] = value
        }
    }

    suspend fun saveValue(key: String, value: Double) {
        val dataStoreKey = doublePreferencesKey(key)
        dataStoreDataStore.edit { preferences ->
            preferences[dataStoreKey] = value
        }
    }

    suspend fun saveValue(key: String, value: Long) {
        val dataStoreKey = longPreferencesKey(key)
        dataStoreDataStore.edit { preferences ->
            preferences[dataStoreKey] = value
        }
    }

    suspend fun saveValue(key: String, value: Boolean) {
        val dataStoreKey = booleanPreferencesKey(key)
        dataStoreDataStore.edit { preferences ->
            preferences[dataStoreKey] = value
        }
    }

    /**
     * first() takes the current snapshot and stops collecting, so later writes are not reflected
     * in this result.
     */
    suspend fun getStringValue(key: String, defaultValue: String = ""): String {
        val dataStoreKey = stringPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
            .first()
    }

    /**
     * The nullable default lets callers tell a missing key (null) from a stored value; the flow
     * re-emits on changes to any key, so the same value can repeat.
     */
    fun getStringFlow(key: String, defaultValue: String? = null): Flow<String?> {
        val dataStoreKey = stringPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
    }

    fun getBooleanFlow(key: String, defaultValue: Boolean? = null): Flow<Boolean?> {
        val dataStoreKey = booleanPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
    }

    /**
     * Example: with nothing saved under "count" this returns 0; after saveValue("count", 5) it
     * returns 5.
     */
    suspend fun getIntValue(key: String, defaultValue: Int = 0): Int {
        val dataStoreKey = intPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
            .first()
    }

    suspend fun getDoubleValue(key: String, defaultValue: Double = 0.0): Double {
        val dataStoreKey = doublePreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
            .first()
    }

    suspend fun getLongValue(key: String, defaultValue: Long = 0L): Long {
        val dataStoreKey = longPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
            .first()
    }

    /**
     * firstOrNull with the extra fallback returns the default even if the flow completes without
     * emitting.
     */
    suspend fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean {
        val dataStoreKey = booleanPreferencesKey(key)
        return dataStoreDataStore.data
            .map { preferences ->
                preferences[dataStoreKey] ?: defaultValue
            }
            .firstOrNull() ?: defaultValue
    }

    /**
     * Preferences keys compare by name, so this string-typed key also removes an entry saved under
     * the same name with another type.
     */
    suspend fun removeValue(key: String) {
        val dataStoreKey = stringPreferencesKey(key)
        dataStoreDataStore.edit { preferences ->
            preferences.remove(dataStoreKey)
        }
    }

    /**
     * clear() drops every key in this store, including keys written outside this class.
     */
    suspend fun removeAllValues() {
        dataStoreDataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
