/*
 * Reads the user UUID that PersistUserNameUUIDUseCase writes under the same data store key.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class GetUserNameUUIDUseCase
@Inject
constructor(private val dataStoreManager: DataStoreManager) {
    suspend operator fun invoke(): String = dataStoreManager.getStringValue("user-name-uuid-key")
}
