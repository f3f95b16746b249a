/*
 * The contract the AES and SHA-256 classes implement: one value in, its protected form out.
 */
package com.welnovik.core.keyStore.encrypt

/**
 * Turns a value of type T into its encrypted or hashed form R.
 */
interface Encryptor<T, R> {
    fun encrypt(value: T): R
}
