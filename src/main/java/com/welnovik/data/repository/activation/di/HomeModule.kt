/*
 * Supplies the activation API by letting the Retrofit instance marked with
 * GeneralRetrofitQualifier generate an implementation of the ActivationApi interface, so its base
 * URL and client settings apply.
 */
package com.welnovik.data.repository.activation.di

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.activation.ActivationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object HomeModule {
    @Provides
    fun provideActivationApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ): ActivationApi {
        return retrofit.create(ActivationApi::class.java)
    }
}
