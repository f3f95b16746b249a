/*
 * Dagger qualifier for the public-key SignatureProvider bound to VerifySignatureProvider.
 */
package com.welnovik.core.keyStore.di

import javax.inject.Qualifier

@Qualifier
@Retention( AnnotationRetention.RUNTIME)
annotation class VerifySignatureQualifier
