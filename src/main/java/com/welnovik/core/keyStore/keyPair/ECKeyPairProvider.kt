package com.welnovik.core.keyStore.keyPair

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec
import javax.inject.Inject

// This class implements the `KeyPairProvider<PublicKey, PrivateKey>` interface
// and specifically handles elliptic curve (EC) key pairs.
class ECKeyPairProvider @Inject constructor() : KeyPairProvider<PublicKey, PrivateKey> {

    // Lazily initialized variable to hold the AndroidKeyStore instance.
    private val keyStore: KeyStore by lazy {
        // Load the AndroidKeyStore using the provided constant.
        KeyStore.getInstance(ANDROID_KEYSTORE).apply {
            // Load the keystore without a password.
            load(null)
        }
    }

    /**
     * Generates a new EC key pair if one with the given alias doesn't exist.
     */
    override suspend fun generate(alias: String) {
        // Check if a key pair with the provided alias already exists.
        val existingKeyPair = isExist(alias)
        // If it exists, exit without generating a new key pair.
        if (existingKeyPair) {
            // An existing alias is kept as it is. Its curve, purposes and digests are never
            // compared with the spec built in generateKeyPair, so editing that spec only affects
            // aliases created afterwards. Repeated calls with the same alias generate nothing new.
            return
        }
        // Generate a new key pair and store it with the provided alias.
        generateKeyPair(alias)
    }

    /**
     * Retrieves the EC key pair associated with the given alias.
     */
    override suspend fun retrieve(alias: String): Pair<PublicKey, PrivateKey> {
        // Check if the alias exists in the keystore.
        if (!keyStore.containsAlias(alias)) {
            // getCertificate returns null for an unknown alias, and reading publicKey from it
            // would then fail with a NullPointerException. Checking first gives callers an
            // IllegalArgumentException that names the alias. This covers sign and verify when the
            // key pair was never generated.
            throw IllegalArgumentException("Alias '$alias' does not exist in the KeyStore")
        }

        // Get the public key from the certificate and cast it to `PublicKey`.
        val publicKey = keyStore.getCertificate(alias).publicKey as? PublicKey
            ?: throw IllegalStateException("Public key is not an PublicKey or is null")

        // Retrieve the private key entry and cast it to `KeyStore.PrivateKeyEntry`.
        val privateKeyEntry = keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry
            ?: throw IllegalStateException("Private key is not an PrivateKey or is null")

        // Get the private key from the private key entry.
        val privateKey = privateKeyEntry.privateKey

        // Return the public and private keys as a pair.
        return Pair(publicKey, privateKey)
    }

    /**
     * Removes the key pair associated with the given alias.
     */
    override suspend fun remove(alias: String) {
        // Check if a key pair with the provided alias already exists.
        val existingKeyPair = isExist(alias)
        // If it doesn't exist, throw an exception as we cannot remove non-existent key pairs.
        if (!existingKeyPair) {
            // Removing an alias that is not there is an error, not a no-op. Callers that may run
            // twice should check isExist first. The check and the delete are two separate keystore
            // calls.
            throw IllegalArgumentException("Key pair with alias '$alias' does not exist.")
        }
        // Delete the key pair from the keystore.
        keyStore.deleteEntry(alias)
    }

    /**
     * Checks if a key pair with the given alias exists in the keystore.
     */
    override suspend fun isExist(alias: String): Boolean {
        // Use the containsAlias method to verify if the key pair exists.
        return keyStore.containsAlias(alias)
    }

    /**
     * Generates a new EC key pair and stores it in the keystore.
     */
    private fun generateKeyPair(alias: String) {
        // Get a KeyPairGenerator for EC keys.
        val keyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,  // Algorithm for EC keys
            ANDROID_KEYSTORE  // Use the AndroidKeyStore
        )

        // Configure the key pair generation parameters.
        val parameterSpec = KeyGenParameterSpec.Builder(
            alias,  // The alias used to identify the key pair in the keystore.
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY  // The keys are intended for signing and verification.
        )
            .setAlgorithmParameterSpec(
                // Set the specific elliptic curve to use.
                ECGenParameterSpec(EC_ALGORITHM_NAME)
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)  // Specify the block mode.
            .setDigests(KeyProperties.DIGEST_SHA256)  // Specify the digest algorithm.
            .setUserAuthenticationRequired(false)  // No user authentication required.
            .build()  // Build the parameter specification.

        // Initialize the KeyPairGenerator with the parameter specification.
        keyPairGenerator.initialize(parameterSpec)

        // Generate the key pair.
        keyPairGenerator.generateKeyPair()
    }
}

// Name of the Android KeyStore provider, a secure device storage for cryptographic keys.
private const val ANDROID_KEYSTORE = "AndroidKeyStore"

// Defines the name of the Elliptic Curve (EC) algorithm to be used, in this case, secp256r1.
private const val EC_ALGORITHM_NAME = "secp256r1"
