/*
 * Reads the "name" claim from the current access token and returns null when there is no token.
 */
package com.welnovik.domain.usecase.core

import com.welnovik.core.keyStore.parser.JWTManager

import javax.inject.Inject

private const val USER_NAME_FAMILY_KEY = "name"

class GetUserNameFamilyUseCase @Inject constructor(
    private val getAccessToken: GetAccessTokenUseCase, private val jwtManager: JWTManager
) {
    suspend operator fun invoke(): String? {

        // A failed token Result is treated like a missing token.
        val token = getAccessToken().getOrNull() ?: return null
        return jwtManager.getValue(token, USER_NAME_FAMILY_KEY)
    }

}
