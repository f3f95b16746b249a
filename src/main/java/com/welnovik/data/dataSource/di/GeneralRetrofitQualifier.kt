/*
 * Runtime-retained Dagger qualifier for choosing between same-typed bindings at injection sites.
 */
package com.welnovik.data.dataSource.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GeneralRetrofitQualifier
