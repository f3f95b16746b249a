/*
 * Saves the given token under its key; resetDeeplinkRoute overwrites that same token key with an
 * empty string.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreFirebaseTokenUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: String) {
        dataStoreManager.saveValue("firebase-token-key", value)
    }

    suspend fun resetDeeplinkRoute() {
        dataStoreManager.saveValue("firebase-token-key", "")
    }
}
