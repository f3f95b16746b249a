/*
 * Reads the number that StoreCallSupportNumberUseCase saves, with an empty string as the fallback;
 * both key literals must match exactly.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class RetrieveCallSupportNumberUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(): String {
        return dataStoreManager.getStringValue("CALL SUPPORT NUMBER", "")
    }
}
