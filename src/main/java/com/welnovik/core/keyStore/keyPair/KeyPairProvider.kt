package com.welnovik.core.keyStore.keyPair

/**
 * Interface for generating, managing, and removing key pairs (e.g., public and private keys).
 * Defines a contract for generating, checking, retrieving, and removing key pairs associated with a given alias.
 *
 * @param U The type representing a public key.
 * @param R The type representing a private key.
 */
interface KeyPairProvider<U, R> {

    /**
     * Asynchronously generates a key pair (public and private) and associates it with the given alias.
     * This operation may throw an exception if the key pair generation fails.
     *
     * @param alias A unique string identifier for the key pair.
     */
    suspend fun generate(alias: String)

    /**
     * Asynchronously checks if a key pair exists for the given alias.
     * This function returns a boolean indicating whether a key pair is associated with the provided alias.
     *
     * @param alias The unique string identifier for the key pair to check.
     * @return `true` if a key pair exists for the given alias, `false` otherwise.
     */
    suspend fun isExist(alias: String): Boolean

    /**
     * Asynchronously retrieves the public and private keys associated with the the given alias.
     * This operation may throw an exception if the key pair does not exist or retrieval fails.
     *
     * @param alias The unique string identifier for the key pair to retrieve.
     * @return A pair containing the public key and private key.
     */
    suspend fun retrieve(alias: String): Pair<U, R>

    /**
     * Asynchronously removes the key pair associated with the the given alias.
     * This operation will permanently delete the key pair and may throw an exception if the removal fails.
     *
     * @param alias The unique string identifier for the key pair to remove.
     */
    suspend fun remove(alias: String)
}
