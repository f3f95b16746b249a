/*
 * Supplies PmaApi to Dagger by having the Retrofit instance marked with GeneralRetrofitQualifier
 * generate an implementation of that interface.
 */
package com.welnovik.mobile_ui.pma.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.pma.PmaApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object PmaModule {

    @Provides
    fun providePmaApi(@GeneralRetrofitQualifier retrofit: Retrofit): PmaApi {
        return retrofit.create(PmaApi::class.java)
    }

}
