/*
 * Saves the number under the same key that RetrieveCallSupportNumberUseCase reads, replacing any
 * earlier number.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreCallSupportNumberUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: String) {
        dataStoreManager.saveValue("CALL SUPPORT NUMBER", value)
    }
}
