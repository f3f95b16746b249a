/*
 * Turns bytes into standard Base64 text, padding included, using java.util.Base64.
 */
package com.welnovik.core.keyStore.encoder

import java.util.Base64
import javax.inject.Inject

class Base64DataEncoder @Inject constructor() : DataEncoder<ByteArray, String> {
    override fun encode(value: ByteArray): String = Base64.getEncoder().encodeToString(value)
}
