package com.welnovik.core.keyStore.parser

import com.auth0.jwt.interfaces.DecodedJWT
import javax.inject.Inject

/**
 * No parsed token is cached: every getter call parses the whole token string again.
 */
class JWTManagerImpl @Inject constructor(
    private val jwtParser: DataParser<String, DecodedJWT>
) : JWTManager {

    /**
     * Retrieves a string value from the JWT token based on the specified key.
     */
    override fun getValue(jwtToken: String, key: String): String? {
        // Null when parsing fails or the claim holds no string value.
        return jwtParser.parse(jwtToken)?.getClaim(key)?.asString()
    }

    /**
     * Retrieves an integer value from the JWT token based on the specified key.
     */
    override fun getIntValue(jwtToken: String, key: String): Int? {
        // Null when parsing fails or the claim holds no integer value.
        return jwtParser.parse(jwtToken)?.getClaim(key)?.asInt()
    }
}
