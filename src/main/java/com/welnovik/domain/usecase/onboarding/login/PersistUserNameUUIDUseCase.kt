/*
 * Stores a token's sub claim as the user UUID under the key that GetUserNameUUIDUseCase reads and
 * IsDifferentUserGettingTokenUseCase compares against.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.keyStore.parser.JWTManager
import javax.inject.Inject

private const val USER_NAME_KEY = "sub"

class PersistUserNameUUIDUseCase
@Inject
constructor(private val jwtManager: JWTManager, private val dataStore: DataStoreManager) {

    suspend operator fun invoke(token: String) {
        // Without a sub claim, the UUID stored earlier is kept.
        jwtManager.getValue(token, USER_NAME_KEY)?.let { userUuid ->
            dataStore.saveValue("user-name-uuid-key", userUuid)
        }
    }
}
