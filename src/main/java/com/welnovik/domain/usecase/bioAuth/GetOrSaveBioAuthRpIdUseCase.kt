package com.welnovik.domain.usecase.bioAuth

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class GetOrSaveBioAuthRpIdUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
){

    /**
     * Both methods use the same literal key; change them together.
     */
    suspend operator fun invoke(): String? = dataStoreManager.getStringValue("bio-auth-rp-key")

    suspend fun save(value: String) = dataStoreManager.saveValue("bio-auth-rp-key", value)
}
