/*
 * Two-way conversion between types T and R, where from may throw IOException.
 */
package com.welnovik.core.keyStore.conventor

import java.io.IOException

interface DataConvertor<T ,R> {
    fun to(value : T):R
    @Throws(IOException::class)
    fun from(value: R):T
}
