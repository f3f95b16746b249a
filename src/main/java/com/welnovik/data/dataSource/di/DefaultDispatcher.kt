/*
 * Qualifier that DispatcherModule puts on Dispatchers.Default; binary retention keeps it in class
 * files.
 */
package com.welnovik.data.dataSource.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
