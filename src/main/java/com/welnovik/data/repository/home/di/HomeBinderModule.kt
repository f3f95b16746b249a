/*
 * Tells Dagger which concrete class to supply when home-related code asks for the remote data
 * source or either home repository interface, so callers depend only on the interfaces.
 */
package com.welnovik.data.repository.home.di

import com.welnovik.data.dataSource.remote.home.HomeRemoteDataSource
import com.welnovik.data.dataSource.remote.home.HomeRemoteDataSourceImpl
import com.welnovik.data.repository.HomeV2RepositoryImpl
import com.welnovik.data.repository.home.HomeRepositoryImpl
import com.welnovik.domain.repository.home.HomeRepository
import com.welnovik.domain.repository.home.HomeV2Repository
import dagger.Binds
import dagger.Module

@Module
abstract class HomeBinderModule {
    /**
     * Dagger builds the implementation through its own injectable constructor; no scope is set on
     * this binding.
     */
    @Binds
    abstract fun bindHomeRemoteDataSource(homeRemoteDataSourceImpl: HomeRemoteDataSourceImpl): HomeRemoteDataSource

    @Binds
    abstract fun bindHomeRepository(homeRepositoryImpl: HomeRepositoryImpl): HomeRepository

    /**
     * The V2 repository is bound separately from the original one, so both can be injected side by
     * side.
     */
    @Binds
    abstract fun bindHomeV2Repository(homeV2Repository: HomeV2RepositoryImpl): HomeV2Repository
}
