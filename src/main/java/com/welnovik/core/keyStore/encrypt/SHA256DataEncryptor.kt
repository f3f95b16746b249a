/*
 * Hashes a string one way: the injected convertor turns it into bytes, SHA-256 reduces them to a
 * 32-byte digest, and the injected encoder turns that digest into the result. With a Base64
 * encoder, every result is 44 characters long, whatever the input's length.
 */
package com.welnovik.core.keyStore.encrypt

import com.welnovik.core.keyStore.conventor.DataConvertor
import com.welnovik.core.keyStore.encoder.DataEncoder
import java.security.MessageDigest
import javax.inject.Inject

/**
 * One-way: the SHA-256 digest of the value's bytes, written out by the encoder.
 */
class SHA256DataEncryptor @Inject constructor(
    private val stringByteArrayConvertor: DataConvertor<ByteArray, String>,
    private val dataEncoder: DataEncoder<ByteArray, String>,
) : Encryptor<String, String> {
    override fun encrypt(value: String): String {
        // A new MessageDigest is taken on each call, so no digest state is shared between calls or
        // threads.
        val digest = MessageDigest.getInstance(ALGORITHM_NAME).digest(stringByteArrayConvertor.from(value))
        return dataEncoder.encode(digest)
    }
}

private const val ALGORITHM_NAME = "SHA-256"
