/*
 * Declares Retrofit suspend calls for collateral onboarding: plan calculator assets and settings,
 * pending onboardings, start, submit, and a contract OTP request, each returning its parsed DTO.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral

import com.welnovik.data.dataSource.remote.activation.model.ActivationTimeLineBodyDto
import com.welnovik.data.dataSource.remote.activation.model.PmaContractRequestOtpDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.CollateralCalculatorDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.CollateralOnbDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.PendingCollateralOnboardingDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val PLAN_UUID = "plan_uuid"

interface BnplCollateralApi {

    /**
     * The template expands to {plan_uuid}; with no leading slash, Retrofit appends this to the
     * base URL's path.
     */
    @GET("onboarding/api/v1/plan/{$PLAN_UUID}/collateral/")
    suspend fun fetchCalculatorAssets(
        @Path(PLAN_UUID) planId: String,
    ): List<CollateralCalculatorDto>

    /**
     * A leading slash makes Retrofit resolve from the host root and ignore any base URL path; the
     * id fills only the part after plan-.
     */
    @GET("/general/api/v1/settings/plan-{id}/")
    suspend fun fetchCollateralSettings(
        @Path("id") planId: String
    ): OnboardingCollateralSettingsDto

    @GET("/onboarding/api/v1/cfc-onb/")
    suspend fun getPendingOnboardings(): List<PendingCollateralOnboardingDto>

    @POST("onboarding/api/v1/start/")
    suspend fun fetchActivateTimeLine(@Body body: ActivationTimeLineBodyDto): CollateralOnbDto

    @POST("/onboarding/api/v1/submit/")
    suspend fun submitActivationInfo(@Body body: CollateralOnbDto): CollateralOnbDto

    @POST("/onboarding/api/v1/cfc-onb/otp/send/{onbUuid}/")
    suspend fun submitRequestCollateralContractOtp(@Path("onbUuid") onbUuid: String): PmaContractRequestOtpDto

}
