package com.welnovik.domain.usecase.onboarding.login

import javax.inject.Inject

class IsUserRecentlyLoggedInUseCase
@Inject
constructor(private val getTokenCreatedTime: GetTokenCreatedTimeUseCase) {

    // True when the token was issued at most three seconds ago
    operator fun invoke(token: String): Boolean =
        getTokenCreatedTime(token)?.let { tokenCreatedTime ->
            val currentTime = System.currentTimeMillis()
            // The bound is inclusive, so 3000 ms elapsed is still recent. A future iat gives a
            // negative gap and also counts as recent.
            currentTime - tokenCreatedTime <= 3000L
        }
            ?: false
}
