/*
 * Binds the fund repository and fund remote data source interfaces to their implementations, so
 * Dagger injects the implementation wherever either interface is requested.
 */
package com.welnovik.mobile_ui.fund.fundDetail.di

import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource
import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSourceImpl
import com.welnovik.data.repository.fund.FundRepositoryImpl
import com.welnovik.domain.repository.fund.FundRepository

import dagger.Binds
import dagger.Module

@Module
abstract class FundBinderModule {

    /**
     * Dagger builds FundRepositoryImpl itself and hands it out as FundRepository.
     */
    @Binds
    abstract fun bindFundRepository(
        fundRepositoryImpl: FundRepositoryImpl
    ): FundRepository

    @Binds
    abstract fun bindsFundRemoteDataSource(
        fundRemoteDataSourceImpl: FundRemoteDataSourceImpl
    ): FundRemoteDataSource

}
