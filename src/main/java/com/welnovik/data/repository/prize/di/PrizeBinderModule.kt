/*
 * Dagger module that maps the prize data source and repository interfaces to their concrete
 * implementations. Code that asks for PrizeRemoteDataSource or PrizeRepository is given the
 * matching Impl class, which Dagger must itself be able to construct.
 */
package com.welnovik.data.repository.prize.di

import com.welnovik.data.dataSource.remote.prize.PrizeRemoteDataSource
import com.welnovik.data.dataSource.remote.prize.PrizeRemoteDataSourceImpl
import com.welnovik.data.repository.prize.PrizeRepositoryImpl
import com.welnovik.domain.repository.prize.PrizeRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class PrizeBinderModule {

    @Binds
    abstract fun bindPrizeRemoteDataSource(
        prizeRemoteDataSourceImpl: PrizeRemoteDataSourceImpl
    ): PrizeRemoteDataSource

    @Binds
    abstract fun bindPrizeRepository(
        prizeRepositoryImpl: PrizeRepositoryImpl
    ): PrizeRepository
}
