package com.welnovik.domain.usecase.core

import com.welnovik.core.keyStore.parser.JWTManager

import javax.inject.Inject

private const val USER_LEVEL_KEY = "level"

/**
 * Extracts the [USER_LEVEL_KEY] claim from the access token.
 *
 * Returns null if the token is missing.
 */
class GetUserLevelUseCase @Inject constructor(
    private val getAccessToken: GetAccessTokenUseCase, private val jwtManager: JWTManager
) {
    suspend operator fun invoke(): Int? {

        // A failed token fetch and an absent token both give null, so callers cannot tell them
        // apart.
        val token = getAccessToken().getOrNull() ?: return null
        return jwtManager.getIntValue(token, USER_LEVEL_KEY)
    }

}
