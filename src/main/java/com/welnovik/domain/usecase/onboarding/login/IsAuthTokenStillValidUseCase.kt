/*
 * A token counts as valid only while its expiry is strictly in the future.
 */
package com.welnovik.domain.usecase.onboarding.login

import javax.inject.Inject

class IsAuthTokenStillValidUseCase
@Inject
constructor(private val getExpirationTime: GetTokenExpirationTimeUseCase) {

    operator fun invoke(token: String): Boolean =
        getExpirationTime(token)?.let { tokenExpirationTime ->
            val currentTime = System.currentTimeMillis()
            // An expiry of 10000 with the clock at 10000 gives 0, so the token is invalid.
            tokenExpirationTime - currentTime > 0
        }
            ?: false
}
