/*
 * Encrypts a string with an AES key held in the AndroidKeyStore, creating that key under a fixed
 * alias the first time it is needed. The injected convertor turns the string into bytes, GCM
 * encrypts them, and the IV is put in front of the cipher text before the encoder turns the whole
 * into text.
 */
package com.welnovik.core.keyStore.encrypt

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.welnovik.core.keyStore.conventor.DataConvertor
import com.welnovik.core.keyStore.encoder.DataEncoder
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

/**
 * AES/GCM with a key kept in the AndroidKeyStore; the result is the encoded IV followed by the
 * cipher text.
 */
class AESEncryptor @Inject constructor(
    private val stringByteArrayConvertor: DataConvertor<ByteArray, String>,
    private val dataEncoder: DataEncoder<ByteArray, String>,
) : Encryptor<String, String> {

    /**
     * The keystore is opened once, on first use; the AndroidKeyStore provider is loaded with a
     * null parameter because it takes no stream or password.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
    }

    override fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed in, so each call gets a fresh one generated by the keystore, which is
        // then read back from the cipher.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val encrypted = cipher.doFinal(stringByteArrayConvertor.from(value))
        // The IV comes first so that it can later be split off. For example, a 12-byte IV, 5 input
        // bytes and a 16-byte GCM tag make 33 bytes, which Base64 turns into 44 characters.
        return dataEncoder.encode(cipher.iv + encrypted)
    }

    /**
     * A stored entry is reused. Otherwise generateKey creates a new key and stores it in the
     * keystore under the alias, so later calls find it.
     */
    private fun getOrCreateKey(): SecretKey {
        (keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        )
        return keyGenerator.generateKey()
    }
}

private const val ANDROID_KEYSTORE = "AndroidKeyStore"
private const val KEY_ALIAS = "android-key-store-aes-key"
private const val TRANSFORMATION = "AES/GCM/NoPadding"
