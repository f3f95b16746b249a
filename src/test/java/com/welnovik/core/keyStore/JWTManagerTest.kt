/*
 * Checks the JWT manager's claim lookups against a token built and signed in the test.
 */
package com.welnovik.core.keyStore

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.welnovik.core.keyStore.parser.JWTManagerImpl
import com.welnovik.core.keyStore.parser.JWTParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JWTManagerTest {

    private val jwtManager = JWTManagerImpl(JWTParser())

    @Test
    fun readsClaimsAndGivesNullForBadTokenOrMissingClaim() {
        // The token holds one string claim and one integer claim and has no "email" claim.
        val token = JWT.create()
            .withClaim("preferred_username", "0012345678")
            .withClaim("level", 2)
            .sign(Algorithm.HMAC256("secret"))

        assertEquals("0012345678", jwtManager.getValue(token, "preferred_username"))
        assertEquals(2, jwtManager.getIntValue(token, "level"))
        // A missing claim and an unparseable token both give null rather than throwing.
        assertNull(jwtManager.getValue(token, "email"))
        assertNull(jwtManager.getValue("not-a-jwt", "preferred_username"))
    }
}
