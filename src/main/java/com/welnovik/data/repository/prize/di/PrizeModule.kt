/*
 * Dagger module that builds the PrizeApi client from the Retrofit instance marked with
 * GeneralRetrofitQualifier.
 */
package com.welnovik.data.repository.prize.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.prize.PrizeApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object PrizeModule {
    @Provides
    fun providePrizeApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): PrizeApi {
        // Retrofit generates the implementation from the interface's annotations; unscoped, this
        // runs on every injection.
        return retrofit.create(PrizeApi::class.java)
    }

}
