/*
 * Builds BankApi from the Retrofit instance tagged with GeneralRetrofitQualifier, so bank calls
 * share its base URL and converters; being unscoped, each injection calls create again.
 */
package com.welnovik.data.repository.bank.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.bank.BankApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object BankModule {

    @Provides
    fun provideBankApi(@GeneralRetrofitQualifier retrofit: Retrofit): BankApi {
        return retrofit.create(BankApi::class.java)
    }
}
