/*
 * Turns the shared, qualifier-marked Retrofit instance into the two home API interfaces, which the
 * data source layer then receives by injection.
 */
package com.welnovik.data.repository.home.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.home.HomeApi
import com.welnovik.data.dataSource.remote.home.HomeApiV2
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object HomeModule {

    /**
     * Retrofit.create builds a runtime proxy of the interface; being unscoped, each injection runs
     * this again.
     */
    @Provides
    fun provideHomeApi(@GeneralRetrofitQualifier retrofit: Retrofit): HomeApi =
        retrofit.create(HomeApi::class.java)

    @Provides
    fun provideHomeV2Api(@GeneralRetrofitQualifier retrofit: Retrofit): HomeApiV2 {
        return retrofit.create(HomeApiV2::class.java)
    }
}
