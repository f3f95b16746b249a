/*
 * Combines a stored flag with the fetched profile to decide the referral sheet result.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import javax.inject.Inject

class RetrieveIsReferralSheetOpenedUseCase @Inject constructor(
    private val fetchProfile: FetchProfileUseCase,
    private val dataStoreManager: DataStoreManager,
) {
    suspend operator fun invoke(): Boolean {
        val local = dataStoreManager.getBooleanValue("REFERRAL SHEET OPENED", true)
        // The flag's fallback is true, and a false flag returns at once, skipping the profile
        // fetch.
        if (!local) return false
        val profile = fetchProfile().getOrNull()
        // A null profile from the fetch gives false.
        return profile?.canReferral ?: false
    }
}
