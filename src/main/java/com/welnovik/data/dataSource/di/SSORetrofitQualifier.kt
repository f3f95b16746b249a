/*
 * Qualifier selecting the SSO-URL Retrofit built on the general OkHttp client.
 */
package com.welnovik.data.dataSource.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SSORetrofitQualifier
