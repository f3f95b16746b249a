/*
 * A one-method contract for turning raw output, such as bytes, into another form such as text.
 */
package com.welnovik.core.keyStore.encoder

/**
 * Encodes a value of type T into R, such as bytes into text.
 */
interface DataEncoder<T, R> {
    fun encode(value: T): R
}
