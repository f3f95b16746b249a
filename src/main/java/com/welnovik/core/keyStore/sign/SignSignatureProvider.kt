/*
 * Supplies a new SHA256withECDSA Signature on each call, prepared for signing with a private key.
 */
package com.welnovik.core.keyStore.sign

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import javax.inject.Inject

private const val ALGORITHM_NAME = "SHA256withECDSA"

internal class SignSignatureProvider @Inject constructor() : SignatureProvider<PrivateKey,Signature> {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun invoke(initializer: PrivateKey): Signature {
        return Signature.getInstance(ALGORITHM_NAME).apply {
            // initSign binds the private key, so callers can go straight to update and sign; an
            // unsuitable key throws InvalidKeyException.
            initSign(initializer)
        }
    }
}
