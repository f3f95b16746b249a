/*
 * Dagger module that binds the PMA remote data source and repository interfaces to their
 * implementations, so code injecting either interface receives the matching concrete class.
 */
package com.welnovik.mobile_ui.pma.di

import com.welnovik.data.dataSource.remote.pma.PmaRemoteDataSource
import com.welnovik.data.dataSource.remote.pma.PmaRemoteDataSourceImpl
import com.welnovik.data.repository.pma.PmaRepositoryImpl
import com.welnovik.domain.repository.pma.PmaRepository

import dagger.Binds
import dagger.Module

@Module
abstract class PmaBinderModule {

    @Binds
    abstract fun bindPmaRemoteDataSource(pmaRemoteDataSourceImpl: PmaRemoteDataSourceImpl): PmaRemoteDataSource

    @Binds
    abstract fun bindPmaRepository(pmaRepositoryImpl: PmaRepositoryImpl): PmaRepository

}
