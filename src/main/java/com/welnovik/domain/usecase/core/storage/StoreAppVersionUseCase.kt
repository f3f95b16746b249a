/*
 * Saves the given version name under its own key, replacing any value stored there before.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreAppVersionUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: String) {
        dataStoreManager.saveValue("APP VERSION NAME", value)
    }
}
