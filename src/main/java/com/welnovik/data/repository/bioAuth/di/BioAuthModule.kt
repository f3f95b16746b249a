/*
 * Builds the enrollment and verification Retrofit services from two differently qualified Retrofit
 * instances.
 */
package com.welnovik.data.repository.bioAuth.di

import com.welnovik.data.dataSource.di.SSORetrofitQualifier
import com.welnovik.data.dataSource.di.SSORetrofitWithoutToken
import com.welnovik.data.dataSource.remote.bioAuth.BioAuthEnrollmentApi
import com.welnovik.data.dataSource.remote.bioAuth.BioAuthVerifyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object BioAuthModule {

    @Provides
    fun provideBioAuthEnrollmentApi(@SSORetrofitQualifier retrofit: Retrofit): BioAuthEnrollmentApi {
        return retrofit.create(BioAuthEnrollmentApi::class.java)
    }

    /**
     * Verification uses the Retrofit qualified as without token, unlike enrollment, so the
     * qualifier decides which client sends these calls.
     */
    @Provides
    fun provideBioAuthVerifyApi(
        @SSORetrofitWithoutToken retrofit: Retrofit
    ): BioAuthVerifyApi {
        return retrofit.create(BioAuthVerifyApi::class.java)
    }

}
