/*
 * Dagger qualifier for the private-key SignatureProvider bound to SignSignatureProvider.
 */
package com.welnovik.core.keyStore.di

import javax.inject.Qualifier

@Qualifier
@Retention( AnnotationRetention.RUNTIME)
annotation class SignSignatureQualifier
