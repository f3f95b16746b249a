/*
 * Qualifier selecting the SSO base URL string, read from a system property.
 */
package com.welnovik.data.dataSource.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SsoBaseUrlQualifier
