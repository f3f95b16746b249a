/*
 * Builds an R from an initializer T; the implementations shown turn keys into prepared Signature
 * objects.
 */
package com.welnovik.core.keyStore.sign

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface SignatureProvider<T,R> {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    operator fun invoke(initializer: T): R
}
