/*
 * Reports whether a new token's sub claim differs from the user UUID stored at an earlier login.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.welnovik.core.keyStore.parser.JWTManager
import javax.inject.Inject

private const val USER_NAME_KEY = "sub"

class IsDifferentUserGettingTokenUseCase
@Inject
constructor(
    private val jwtManager: JWTManager,
    private val getUserNameUUIDUseCase: GetUserNameUUIDUseCase
) {

    suspend operator fun invoke(token: String): Boolean {
        val previousUserUuid = getUserNameUUIDUseCase()
        // With no UUID stored yet, as on a first login, no user change is reported.
        if (previousUserUuid.isEmpty()) return false
        // A token without a sub claim is also treated as the same user.
        val currentUserUuid = getCurrentUserUuid(token = token) ?: return false
        return previousUserUuid != currentUserUuid
    }

    private fun getCurrentUserUuid(token: String): String? = jwtManager.getValue(token, USER_NAME_KEY)
}
