/*
 * Supplies a new SHA256withECDSA Signature on each call, bound to a public key by initVerify and
 * ready for update and verify; an unsuitable key throws InvalidKeyException.
 */
package com.welnovik.core.keyStore.sign

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import javax.inject.Inject

private const val ALGORITHM_NAME = "SHA256withECDSA"

internal class VerifySignatureProvider @Inject constructor() : SignatureProvider<PublicKey, Signature> {
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun invoke(initializer: PublicKey): Signature {
        return Signature.getInstance(ALGORITHM_NAME).apply {
            initVerify(initializer)
        }
    }
}
