/*
 * Supplies ProfileApi by having the Retrofit instance tagged with GeneralRetrofitQualifier
 * generate an implementation of the interface.
 */
package com.welnovik.mobile_ui.di.profile

import com.welnovik.data.dataSource.di.GeneralRetrofitQualifier
import com.welnovik.data.dataSource.remote.profile.ProfileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object ProfileModule {

    @Provides
    fun provideProfileApi(
        @GeneralRetrofitQualifier retrofit: Retrofit
    ) : ProfileApi {
        // There is no scope annotation, so each injection creates a new proxy.
        return retrofit.create(ProfileApi::class.java)
    }

}
