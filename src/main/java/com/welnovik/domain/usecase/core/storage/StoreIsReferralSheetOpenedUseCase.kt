/*
 * Saves the flag that RetrieveIsReferralSheetOpenedUseCase reads; storing false makes it return
 * false without fetching the profile.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreIsReferralSheetOpenedUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: Boolean) {
        dataStoreManager.saveValue("REFERRAL SHEET OPENED", value)
    }
}
