/*
 * Declares the Retrofit endpoints of the onboarding profile service. Each suspend function sends
 * one GET request and returns the decoded body. A non-2xx reply is thrown as an HttpException
 * instead of being returned.
 */
package com.welnovik.data.dataSource.remote.profile

import com.welnovik.data.dataSource.remote.profile.model.NationalCodeDto
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralActivateDto
import com.welnovik.data.dataSource.remote.profile.model.ReferralStateDto
import com.welnovik.data.dataSource.remote.profile.model.UserBackAccountDto
import retrofit2.http.GET
import retrofit2.http.Path

interface ProfileApi {
    @GET("/onboarding/api/v1/profile/")
    suspend fun fetchProfile(): ProfileDto

    @GET("/onboarding/api/v1/accounts/")
    suspend fun fetchUserBankAccount(): UserBackAccountDto

    @GET("/onboarding/api/v1/national-code/")
    suspend fun fetchNationalCode(): NationalCodeDto

    @GET("/onboarding/api/v1/referral/states/")
    suspend fun fetchReferralStates(): ReferralStateDto

    /**
     * Retrofit URL-encodes the code before putting it into the path, so a code that contains a
     * slash stays one segment.
     */
    @GET("/onboarding/api/v1/referral/activate/{referral_code}/")
    suspend fun submitReferralCode(
        @Path("referral_code") referralCode: String
    ): ReferralActivateDto
}
