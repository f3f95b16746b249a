/*
 * Saves the destination that RetrieveBankLandingReturnDestinationUseCase reads and then clears, so
 * each stored value is returned once.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreBankLandingReturnDestinationUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: String) {
        dataStoreManager.saveValue("SET RETURN DESTINATION FROM BANK LANDING", value)
    }
}
