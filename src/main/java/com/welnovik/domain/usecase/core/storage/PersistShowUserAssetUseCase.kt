/*
 * Exposes one stored boolean under DATA_STORE_KEY: invoke returns it as a Flow with false as the
 * fallback, and store overwrites it.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PersistShowUserAssetUseCase @Inject constructor(private val dataStore: DataStoreManager) {
    operator fun invoke(): Flow<Boolean?> = dataStore.getBooleanFlow(DATA_STORE_KEY, false)
    suspend fun store(show: Boolean) = dataStore.saveValue(DATA_STORE_KEY, show)
}

private const val DATA_STORE_KEY = "show-hide-user-asset"
