/*
 * Charset name that StringByteArrayConvertor decodes and encodes with.
 */
package com.welnovik.core.keyStore.conventor

internal const val CHARSET_NAME = "UTF-8"
