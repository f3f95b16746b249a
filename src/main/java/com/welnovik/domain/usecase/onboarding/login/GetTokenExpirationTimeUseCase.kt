/*
 * Decodes a JWT without checking its signature and returns its expiry in epoch milliseconds; a
 * missing exp claim or a malformed token yields null.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.auth0.jwt.JWT
import com.auth0.jwt.interfaces.DecodedJWT
import javax.inject.Inject

class GetTokenExpirationTimeUseCase
@Inject
constructor() {
    operator fun invoke(token: String): Long? =
        try {
            // Decode the JWT to get expiration time
            val jwt: DecodedJWT = JWT.decode(token)
            jwt.expiresAt?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
