/*
 * Reads and writes the biometric enrollment time as a Long in DataStoreManager under one key.
 */
package com.welnovik.domain.usecase.bioAuth

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class GetOrSaveBioAuthEnrollTimeUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
){

    suspend operator fun invoke(): Long = dataStoreManager.getLongValue(KEY)

    suspend fun save(time: Long) = dataStoreManager.saveValue(KEY, time)
}

/**
 * invoke and save must share this key.
 */
private const val KEY = "bio-auth-enrollment_time-key"
