/*
 * Gives a one-shot read of the destination that StoreBankLandingReturnDestinationUseCase saves
 * under the same key literal.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class RetrieveBankLandingReturnDestinationUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(): String {
        val result = dataStoreManager.getStringValue("SET RETURN DESTINATION FROM BANK LANDING", "")
        // Clearing right after the read means a second call returns the empty fallback unless a
        // new destination is stored in between.
        dataStoreManager.saveValue("SET RETURN DESTINATION FROM BANK LANDING", "")
        return result
    }
}
