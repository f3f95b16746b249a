/*
 * Supplies the AssetApi Retrofit service, built from the Retrofit instance tagged
 * GeneralRetrofitQualifier.
 */
package com.welnovik.mobile_ui.asset.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.asset.AssetApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AssetModule {

    @Provides
    fun provideAssetApi(
        @GeneralRetrofitQualifier retrofit: Retrofit,
    ): AssetApi {
        // Unscoped, so each injection calls create again.
        return retrofit.create(AssetApi::class.java)
    }
}
