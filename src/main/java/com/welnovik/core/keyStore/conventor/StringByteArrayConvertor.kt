/*
 * Converts bytes to a string and back using UTF-8, with the Charset looked up lazily once per
 * instance.
 */
package com.welnovik.core.keyStore.conventor

import java.nio.charset.Charset
import javax.inject.Inject

class StringByteArrayConvertor @Inject constructor ():DataConvertor<ByteArray,String>{

    private val charset by lazy { Charset.forName(CHARSET_NAME) }

    override fun to(value: ByteArray) = String(value, charset)

    override fun from(value: String) = value.toByteArray(charset)

}
