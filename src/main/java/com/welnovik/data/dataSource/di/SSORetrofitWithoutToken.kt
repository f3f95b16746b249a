/*
 * Qualifier selecting the SSO-URL Retrofit built on the client without NetworkHeaderInterceptor.
 */
package com.welnovik.data.dataSource.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class SSORetrofitWithoutToken
