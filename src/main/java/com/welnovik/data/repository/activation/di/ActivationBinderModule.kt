/*
 * Tells Dagger which concrete classes stand behind the activation remote data source and
 * repository interfaces. Consumers inject only the interfaces, while Dagger builds the
 * implementations through their injectable constructors without any provider code.
 */
package com.welnovik.data.repository.activation.di

import com.welnovik.data.dataSource.remote.activation.ActivationRemoteDataSource
import com.welnovik.data.dataSource.remote.activation.ActivationRemoteDataSourceImpl
import com.welnovik.data.repository.activation.ActivationRepositoryImpl
import com.welnovik.domain.repository.activation.ActivationRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class ActivationBinderModule {
    @Binds
    abstract fun bindActivationRemoteDataSource(activationRemoteDataSourceImpl: ActivationRemoteDataSourceImpl): ActivationRemoteDataSource

    @Binds
    abstract fun bindActivationRepository(activationRepositoryImpl: ActivationRepositoryImpl): ActivationRepository
}
