/*
 * Binds Dispatchers.IO and Dispatchers.Default to the IoDispatcher and DefaultDispatcher
 * qualifiers, so consumers inject a plain CoroutineDispatcher by qualifier.
 */
package com.welnovik.data.dataSource.di

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @Provides
    @IoDispatcher
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
