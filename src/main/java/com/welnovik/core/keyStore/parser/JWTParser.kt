/*
 * Decodes a JWT string into its claims without checking the signature, and returns null instead of
 * throwing when decoding fails.
 */
package com.welnovik.core.keyStore.parser

import com.auth0.jwt.JWT
import com.auth0.jwt.interfaces.DecodedJWT
import javax.inject.Inject

class JWTParser @Inject constructor() : DataParser<String, DecodedJWT> {

    override fun parse(value: String): DecodedJWT? {
        try {
            return JWT.decode(value)
        }catch (e: Exception) {
            // JWTManagerImpl's safe calls turn this null into a null claim value.
            return null
        }
    }
}
