/*
 * Supplies the RecommendationApi that Retrofit generates from its interface, using the Retrofit
 * instance marked with GeneralRetrofitQualifier.
 */
package com.welnovik.mobile_ui.recommendation.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.recommendation.RecommendationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object RecommendationModule {

    /**
     * With no scope annotation, a new proxy is created for each injection.
     */
    @Provides
    fun providePmaApi(@GeneralRetrofitQualifier retrofit: Retrofit):  RecommendationApi =
        retrofit.create( RecommendationApi::class.java)

}
