/*
 * Dagger qualifier marking the Encryptor<String,String> binding backed by SHA256DataEncryptor.
 */
package com.welnovik.core.keyStore.di

import javax.inject.Qualifier

@Qualifier
@Retention( AnnotationRetention.RUNTIME)
annotation class SHA256EncryptorQualifier
