/*
 * Saves the user-phone value read from a token's preferred_username claim and later reads it back
 * under the same data store key.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.keyStore.parser.JWTManager
import javax.inject.Inject

private const val PREFERRED_USER_NAME_KEY = "preferred_username"

class GetOrSaveUserPhoneUseCase
@Inject
constructor(private val jwtManager: JWTManager, private val dataStore: DataStoreManager) {

    suspend fun save(token: String) {
        // A token without that claim leaves any stored value unchanged.
        jwtManager.getValue(token, PREFERRED_USER_NAME_KEY)?.let { userPhone ->
            dataStore.saveValue("user-phone-key", userPhone)
        }
    }

    suspend fun get(): String = dataStore.getStringValue("user-phone-key")
}
