/*
 * Generic suspend contract in which sign turns a value of type T into a signed result R, and
 * verify reports whether a value matches such a result.
 */
package com.welnovik.core.keyStore.sign

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

interface SignManager<T, R> {
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    suspend fun sign(value: T): R

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    suspend fun verify(value: T, signedValue: R): Boolean
}
