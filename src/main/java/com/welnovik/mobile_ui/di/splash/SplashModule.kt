/*
 * Builds the GeneralApi implementation from the Retrofit instance tagged with
 * GeneralRetrofitQualifier, the same qualifier ProfileModule uses.
 */
package com.welnovik.mobile_ui.di.splash

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.general.GeneralApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object SplashModule {

    @Provides
    fun provideSplashApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ) : GeneralApi {
        return retrofit.create(GeneralApi::class.java)
    }

}
