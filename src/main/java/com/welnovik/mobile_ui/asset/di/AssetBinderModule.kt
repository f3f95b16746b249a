/*
 * Dagger bindings that map the asset repository and remote data source interfaces to their
 * implementations, so each injected interface yields an Impl class that Dagger must be able to
 * construct.
 */
package com.welnovik.mobile_ui.asset.di

import com.welnovik.data.dataSource.remote.asset.AssetRemoteDataSource
import com.welnovik.data.dataSource.remote.asset.AssetRemoteDataSourceImpl
import com.welnovik.data.repository.asset.AssetRepositoryImpl
import com.welnovik.domain.repository.asset.AssetRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class AssetBinderModule {

    @Binds
    abstract fun bindAssetRepository(assetRepositoryImpl: AssetRepositoryImpl): AssetRepository


    @Binds
    abstract fun bindsAssetRemoteDataSource(assetRemoteDataSourceImpl: AssetRemoteDataSourceImpl): AssetRemoteDataSource

}
