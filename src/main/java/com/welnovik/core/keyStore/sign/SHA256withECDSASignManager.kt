package com.welnovik.core.keyStore.sign

import android.util.Log
import com.welnovik.core.keyStore.conventor.DataConvertor
import com.welnovik.core.keyStore.di.SignSignatureQualifier
import com.welnovik.core.keyStore.di.VerifySignatureQualifier
import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.uuid.UuidManager
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.util.Base64
import javax.inject.Inject

// This class implements the `SignManager` interface for SHA256withECDSA signing and verification.
class SHA256withECDSASignManager @Inject constructor(
    private val stringByteArrayConvertor: DataConvertor<ByteArray, String>,  // Converts between String and ByteArray.
    private val keyPairProvider: KeyPairProvider<PublicKey, PrivateKey>,  // Provides the key pair for cryptographic operations.
    private val uuidManager: UuidManager<String>,  // Manages UUIDs used in key management.
    @SignSignatureQualifier private val signSignatureProvider: SignatureProvider<PrivateKey, Signature>,  // Provides a signature instance for signing.
    @VerifySignatureQualifier private val verifySignatureProvider: SignatureProvider<PublicKey, Signature>  // Provides a signature instance for verification.
) : SignManager<String, String> {

    /**
     * Signs the provided `value` using the private key and returns the signed value.
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override suspend fun sign(value: String): String {
        // Only SignatureException is caught here. Errors from the convertor, uuidManager or
        // keyPairProvider.retrieve, such as IllegalArgumentException for a missing alias, reach
        // the caller unchanged. The output uses the URL-safe Base64 alphabet with '=' padding, and
        // verify must decode it with the matching URL decoder. Sign and verify look up the same id
        // key, so they use the same key pair.
        try {
            // Convert the input value from String to ByteArray.
            val valueInByteArray = stringByteArrayConvertor.from(value)

            // Retrieve the private key used for signing.
            val privateKey = getPrivateKey()

            // Get a signature instance initialized with the private key.
            val signature = signSignatureProvider.invoke(privateKey)

            // Update the signature with the data to be signed.
            signature.update(valueInByteArray)

            // Generate the signed value.
            val signingValueAsByteArray = signature.sign()

            // Encode the signed value as a Base64 URL-safe string.
            val signedValueAsBase64String = Base64.getUrlEncoder().encodeToString(signingValueAsByteArray)

            // Return the Base64-encoded signed value.
            return signedValueAsBase64String
        } catch (e: SignatureException) {
            // Throw an exception if signing fails.
            Log.d("oiio", "sign: Failed in SIGN process $e")
            // The rethrown Exception carries only this message. The original SignatureException is
            // written to the log, not attached as the cause.
            throw Exception("Failed in SIGN process")
        }
    }

    /**
     * Retrieves the private key used for signing, based on the manager's UUID.
     */
    private suspend fun getPrivateKey(): PrivateKey {
        // Retrieve the key pair ID from the UUID manager.
        val keyPairId = uuidManager.retrieveId("android-key-store-key-pair")
        // Retrieve the private key associated with the key pair ID.
        val privateKey = keyPairProvider.retrieve(keyPairId).second

        // Throw an exception if the private key is missing.
        if (privateKey == null) {
            throw Exception("PRIVATE-KEY does not exist, in signing process")
        } else {
            return privateKey
        }
    }

    /**
     * Verifies the provided `signedValue` using the original `value` and public key.
     */
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    override suspend fun verify(value: String, signedValue: String): Boolean {
        // Convert the original value from String to ByteArray.
        val valueInByteArray = stringByteArrayConvertor.from(value)

        // Decode the signed value from Base64 URL-safe to ByteArray.
        val signedValueInByteArray = Base64.getUrlDecoder().decode(signedValue)

        // Retrieve the public key used for verification.
        val publicKey = getPublicKey()

        // Get a signature instance initialized with the public key.
        val verifySignature = verifySignatureProvider.invoke(publicKey)

        // Update the signature with the original data.
        verifySignature.update(valueInByteArray)

        // Return true if the decoded signed value matches the original data.
        return verifySignature.verify(signedValueInByteArray)
    }

    /**
     * Retrieves the public key used for verification, based on the manager's UUID.
     */
    private suspend fun getPublicKey(): PublicKey {
        // Retrieve the key pair ID from the UUID manager.
        val keyPairId = uuidManager.retrieveId("android-key-store-key-pair")
        // Retrieve the public key associated with the key pair ID.
        val publicKey = keyPairProvider.retrieve(keyPairId).first

        // Throw an exception if the public key is missing.
        if (publicKey == null) {
            throw Exception("PUBLIC-KEY does not exist, in verifying process")
        } else {
            return publicKey
        }
    }
}
