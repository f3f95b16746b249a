/*
 * Dagger qualifier marking the Encryptor<String,String> binding backed by AESEncryptor.
 */
package com.welnovik.core.keyStore.di

import javax.inject.Qualifier

@Qualifier
@Retention( AnnotationRetention.RUNTIME)
annotation class EcEncryptorQualifier
