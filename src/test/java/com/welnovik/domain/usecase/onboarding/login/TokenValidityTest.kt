package com.welnovik.domain.usecase.onboarding.login

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenValidityTest {

    private val algorithm = Algorithm.HMAC256("test-secret")

    private fun tokenExpiringAt(epochMillis: Long) = JWT.create().withExpiresAt(Date(epochMillis)).sign(algorithm)

    private fun tokenIssuedAt(epochMillis: Long) = JWT.create().withIssuedAt(Date(epochMillis)).sign(algorithm)

    @Test
    fun expirationAndCreationTimesComeFromTheClaims() {
        assertEquals(1_700_000_000_000L, GetTokenExpirationTimeUseCase()(tokenExpiringAt(1_700_000_000_000L)))
        assertEquals(1_600_000_000_000L, GetTokenCreatedTimeUseCase()(tokenIssuedAt(1_600_000_000_000L)))
    }

    @Test
    fun undecodableTokenHasNoTimes() {
        assertNull(GetTokenExpirationTimeUseCase()("not-a-jwt"))
        assertNull(GetTokenCreatedTimeUseCase()("not-a-jwt"))
    }

    @Test
    fun tokenIsValidUntilItExpires() {
        val isValid = IsAuthTokenStillValidUseCase(GetTokenExpirationTimeUseCase())
        assertTrue(isValid(tokenExpiringAt(System.currentTimeMillis() + 60_000)))
        assertFalse(isValid(tokenExpiringAt(System.currentTimeMillis() - 60_000)))
    }

    @Test
    fun tokenWithoutExpiryIsNotValid() {
        val isValid = IsAuthTokenStillValidUseCase(GetTokenExpirationTimeUseCase())
        assertFalse(isValid(tokenIssuedAt(System.currentTimeMillis())))
    }

    @Test
    fun recentLoginMeansIssuedAtMostThreeSecondsAgo() {
        val isRecent = IsUserRecentlyLoggedInUseCase(GetTokenCreatedTimeUseCase())
        assertTrue(isRecent(tokenIssuedAt(System.currentTimeMillis())))
        assertFalse(isRecent(tokenIssuedAt(System.currentTimeMillis() - 10_000)))
        assertFalse(isRecent(tokenExpiringAt(System.currentTimeMillis() + 60_000)))
    }
}
