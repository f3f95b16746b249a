/*
 * Decodes a JWT without verifying its signature and returns its issued-at time in epoch
 * milliseconds, or null if the claim is missing or decoding throws.
 */
package com.welnovik.domain.usecase.onboarding.login

import com.auth0.jwt.JWT
import com.auth0.jwt.interfaces.DecodedJWT
import javax.inject.Inject

class GetTokenCreatedTimeUseCase
@Inject
constructor() {
    operator fun invoke(token: String): Long? =
        try {
            val jwt: DecodedJWT = JWT.decode(token)
            jwt.issuedAt?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
