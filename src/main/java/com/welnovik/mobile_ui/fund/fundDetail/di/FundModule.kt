/*
 * Supplies FundApi to Dagger from the Retrofit instance marked with the general qualifier.
 */
package com.welnovik.mobile_ui.fund.fundDetail.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.fund.FundApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object FundModule {
    @Provides
    fun provideFundApi(@GeneralRetrofitQualifier retrofit: Retrofit): FundApi {
        // Retrofit generates the implementation from the interface's annotations.
        return retrofit.create(FundApi::class.java)
    }
}
