/*
 * Dagger module that builds the InvestApi Retrofit service from the Retrofit instance tagged with
 * GeneralRetrofitQualifier.
 */
package com.welnovik.data.repository.chatbot.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.invest.InvestApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object InvestModule {

    /**
     * This provider has no scope, so each injection calls create again and gets its own service
     * proxy.
     */
    @Provides
    fun provideInvestApi(@GeneralRetrofitQualifier retrofit: Retrofit): InvestApi {
        return retrofit.create(InvestApi::class.java)
    }
}
