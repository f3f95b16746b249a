package com.welnovik.core.keyStore

import com.welnovik.core.keyStore.conventor.StringByteArrayConvertor
import com.welnovik.core.keyStore.encoder.Base64DataEncoder
import com.welnovik.core.keyStore.encrypt.SHA256DataEncryptor
import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.sign.SHA256withECDSASignManager
import com.welnovik.core.keyStore.sign.SignSignatureProvider
import com.welnovik.core.keyStore.sign.VerifySignatureProvider
import com.welnovik.core.keyStore.uuid.UuidManager
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyStoreSignTest {

    // The device key store is not there off-device: the same EC curve from the JDK stands in for it.
    private val keyPair = KeyPairGenerator.getInstance("EC")
        .apply { initialize(ECGenParameterSpec("secp256r1")) }
        .generateKeyPair()

    /**
     * Only the alias "key-id" exists. `retrieve` throws `IllegalArgumentException` for any other
     * alias, so the test fails if the manager looks up a different alias. `generate` and `remove`
     * do nothing.
     */
    private val keyPairs = object : KeyPairProvider<PublicKey, PrivateKey> {
        override suspend fun generate(alias: String) = Unit
        override suspend fun isExist(alias: String) = alias == "key-id"
        override suspend fun retrieve(alias: String): Pair<PublicKey, PrivateKey> {
            require(alias == "key-id")
            return keyPair.public to keyPair.private
        }
        override suspend fun remove(alias: String) = Unit
    }

    /**
     * Every id call returns "key-id", so whatever alias the manager asks about maps to the one JDK
     * key pair.
     */
    private val ids = object : UuidManager<String> {
        override suspend fun generateId(alias: String) = "key-id"
        override suspend fun retrieveId(alias: String) = "key-id"
        override suspend fun discardId(alias: String) = Unit
    }

    private val signManager = SHA256withECDSASignManager(
        StringByteArrayConvertor(),
        keyPairs,
        ids,
        SignSignatureProvider(),
        VerifySignatureProvider(),
    )

    @Test
    fun signatureVerifiesOnlyForTheSignedText() = runBlocking {
        val json = """{"challenge":"abc","uid":"user"}"""
        val signature = signManager.sign(json)

        assertTrue(signManager.verify(json, signature))
        // Changing one character of the signed JSON must make verification fail.
        assertFalse(signManager.verify(json.replace("abc", "abd"), signature))
    }

    @Test
    fun relyingPartyIsHashedWithSha256() {
        val encryptor = SHA256DataEncryptor(StringByteArrayConvertor(), Base64DataEncoder())

        // The expected text is the Base64 form of the digest of "abc". Any change to the hashing
        // or the encoding breaks this match.
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=", encryptor.encrypt("abc"))
    }
}
