package com.welnovik.core.keyStore.parser

/**
 * Both getters return null both when the token cannot be parsed and when the claim is absent or of
 * another type, so a caller cannot tell these cases apart.
 */
interface JWTManager {

    /**
     * Retrieves a string value from the JWT token based on the specified key.
     *
     * @param jwtToken The JWT token as a string.
     * @param key The key of the claim to retrieve from the token.
     * @return The string value of the claim, or `null` if the key does not exist or the token is invalid.
     */
    fun getValue(jwtToken: String, key: String): String?

    /**
     * Retrieves an integer value from the JWT token based on the specified key.
     *
     * @param jwtToken The JWT token as a string.
     * @param key The key of the claim to retrieve from the token.
     * @return The integer value of the claim, or `null` if the key does not exist or the token is invalid.
     */
    fun getIntValue(jwtToken: String, key: String): Int?
}
