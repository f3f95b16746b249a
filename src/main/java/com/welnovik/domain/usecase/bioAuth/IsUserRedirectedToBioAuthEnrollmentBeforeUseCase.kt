/*
 * Reads a stored boolean flag from DataStoreManager, which is false until it is set, and writes
 * it.
 */
package com.welnovik.domain.usecase.bioAuth

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class IsUserRedirectedToBioAuthEnrollmentBeforeUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager,
) {
    suspend operator fun invoke(): Boolean {
        return dataStoreManager.getBooleanValue("skip-bio-auth-enrollment-key", false)
    }

    /**
     * The value of show is stored as given, so passing true makes later calls to invoke return
     * true.
     */
    suspend fun edit(show: Boolean) {
        dataStoreManager.saveValue("skip-bio-auth-enrollment-key", show)
    }
}
