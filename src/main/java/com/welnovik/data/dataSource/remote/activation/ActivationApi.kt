/*
 * Declares the onboarding HTTP calls as Retrofit suspend functions. Each call is described only by
 * annotations: the verb, a relative path with {name} slots filled from @Path arguments, and a JSON
 * @Body or multipart @Part values. A call that fails at the HTTP level throws rather than
 * returning a value. ActivationRemoteDataSource works from the same calls but takes plain values
 * and returns Result wrappers.
 */
package com.welnovik.data.dataSource.remote.activation

import com.welnovik.data.dataSource.remote.activation.model.ActivationTimeLineBodyDto
import com.welnovik.data.dataSource.remote.activation.model.ActivationTimeLineDto
import com.welnovik.data.dataSource.remote.activation.model.AddressBodyDto
import com.welnovik.data.dataSource.remote.activation.model.AddressDto
import com.welnovik.data.dataSource.remote.activation.model.CounsellingBody
import com.welnovik.data.dataSource.remote.activation.model.CounsellingDto
import com.welnovik.data.dataSource.remote.activation.model.CounsellingInquiryDto
import com.welnovik.data.dataSource.remote.activation.model.InquiryAmountBody
import com.welnovik.data.dataSource.remote.activation.model.InquiryAmountDto
import com.welnovik.data.dataSource.remote.activation.model.PmaContractListDto
import com.welnovik.data.dataSource.remote.activation.model.PmaContractRequestOtpDto
import com.welnovik.data.dataSource.remote.activation.model.PmaPendingOrdersDto
import com.welnovik.data.dataSource.remote.activation.model.RequestUpdateSejamDto
import com.welnovik.data.dataSource.remote.activation.model.UploadVideoDto
import com.welnovik.data.dataSource.remote.activation.model.VerifyUpdateSejamBody
import com.welnovik.data.dataSource.remote.activation.model.VerifyUpdateSejamDto
import com.welnovik.data.dataSource.remote.fund.model.UploadReceiptDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ActivationApi {
    /**
     * planId fills the {planId} slot and is URL-encoded by Retrofit. The response is a JSON array,
     * read as a list.
     */
    @GET("onboarding/api/v1/onb/pma/{planId}/")
    suspend fun fetchPendingPmaPlans(@Path("planId") planId: String): List<PmaPendingOrdersDto>

    /**
     * Starts or resumes onboarding. The serialized ActivationTimeLineBodyDto picks the type and,
     * optionally, the ds code, onb uuid and amount.
     */
    @POST("onboarding/api/v1/start/")
    suspend fun fetchActivateTimeLine(@Body body: ActivationTimeLineBodyDto): ActivationTimeLineDto

    /**
     * The leading slash makes this path resolve from the host root, not after any path segment in
     * the base URL. The timeline goes out and comes back in the same ActivationTimeLineDto shape,
     * so a response can be edited and posted again.
     */
    @POST("/onboarding/api/v1/submit/")
    suspend fun submitActivationInfo(@Body body: ActivationTimeLineDto): ActivationTimeLineDto

    /**
     * A MultipartBody.Part carries its own part name, so videoFile takes no name. The named parts
     * are plain-text RequestBodies, sent as they are.
     */
    @Multipart
    @POST("onboarding/api/v1/onb/upload/video/")
    suspend fun uploadVideo(
        @Part videoFile: MultipartBody.Part,
        @Part("title") title: RequestBody,
        @Part("onb_type") onbType: RequestBody,
    ): UploadVideoDto

    /**
     * The uuid goes in the URL and the image is the only multipart part. The reply shares its type
     * with the fund receipt upload.
     */
    @Multipart
    @POST("onboarding/api/v1/pma-onb/upload/image/{pma_onb_uuid}/")
    suspend fun submitPmaAdditionalReceipt(
        @Path("pma_onb_uuid") onbUuid: String,
        @Part file: MultipartBody.Part
    ): UploadReceiptDto

    /**
     * Has no body, so the server must tell who the caller is from request headers alone.
     */
    @POST("onboarding/api/v1/update-profile/otp-send/")
    suspend fun submitUpdateSejamRequest(): RequestUpdateSejamDto

    /**
     * Completes the otp-send call above and carries the code in VerifyUpdateSejamBody.
     */
    @POST("onboarding/api/v1/update-profile/otp-verify/")
    suspend fun verifyUpdateSejam(@Body body: VerifyUpdateSejamBody): VerifyUpdateSejamDto

    /**
     * Needs the onbUuid of a PMA onboarding that has already started.
     */
    @POST("onboarding/api/v1/pma-onb/otp/send/{onbUuid}/")
    suspend fun submitRequestPmaContractOtp(@Path("onbUuid") onbUuid: String): PmaContractRequestOtpDto

    /**
     * Uses the same onbUuid as the OTP request above.
     */
    @GET("onboarding/api/v1/pma-onb/{onbUuid}/contracts/")
    suspend fun fetchPmaContracts(@Path("onbUuid") onbUuid: String): PmaContractListDto

    /**
     * GET and POST share this path. GET returns the whole address container, while the POST below
     * returns one AddressItemDto.
     */
    @GET("onboarding/api/v1/user-addresses/")
    suspend fun fetchUserAddresses(): AddressDto

    @POST("onboarding/api/v1/user-addresses/")
    suspend fun submitNewAddress(@Body body: AddressBodyDto): AddressDto.AddressItemDto


    /**
     * Asks the server for an amount for an onboarding type.
     */
    @POST("onboarding/api/v1/onb/inquiry/amount/")
    suspend fun inquiryAmount(
        @Body body: InquiryAmountBody
    ): InquiryAmountDto

    /**
     * Both counselling calls send a CounsellingBody but are read as different reply types.
     */
    @POST("onboarding/api/v1/user-counselling/")
    suspend fun submitCounsellingRequest(@Body body: CounsellingBody): CounsellingDto

    @POST("onboarding/api/v1/counselling/inquery/")
    suspend fun submitCounsellingInquiry(@Body body: CounsellingBody): CounsellingInquiryDto
}
