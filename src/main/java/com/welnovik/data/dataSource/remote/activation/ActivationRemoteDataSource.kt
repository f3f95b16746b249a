/*
 * Defines the data-layer contract over the onboarding API. Every one of its 14 methods returns a
 * Kotlin Result, so callers handle success or failure as a value. Inputs are plain strings, a file
 * path, a Uri or a UI model, so an implementation has to build the request bodies and multipart
 * parts that ActivationApi expects. The timeline methods connect through ActivationTimeLineDto:
 * fetch returns it, and submit takes the UI form that ActivationTimeLineDto.map converts back.
 */
package com.welnovik.data.dataSource.remote.activation

import android.net.Uri
import com.welnovik.data.dataSource.remote.activation.model.ActivationTimeLineDto
import com.welnovik.data.dataSource.remote.activation.model.AddressBodyDto
import com.welnovik.data.dataSource.remote.activation.model.AddressDto
import com.welnovik.data.dataSource.remote.activation.model.CounsellingDto
import com.welnovik.data.dataSource.remote.activation.model.CounsellingInquiryDto
import com.welnovik.data.dataSource.remote.activation.model.InquiryAmountDto
import com.welnovik.data.dataSource.remote.activation.model.PmaContractListDto
import com.welnovik.data.dataSource.remote.activation.model.PmaContractRequestOtpDto
import com.welnovik.data.dataSource.remote.activation.model.PmaPendingOrdersDto
import com.welnovik.data.dataSource.remote.activation.model.RequestUpdateSejamDto
import com.welnovik.data.dataSource.remote.activation.model.UploadVideoDto
import com.welnovik.data.dataSource.remote.activation.model.VerifyUpdateSejamDto
import com.welnovik.data.dataSource.remote.fund.model.UploadReceiptDto
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel

interface ActivationRemoteDataSource {
    /**
     * planId goes into the URL path of ActivationApi.fetchPendingPmaPlans.
     */
    suspend fun fetchPendingPmaPlans(planId: String): Result<List<PmaPendingOrdersDto>>
    /**
     * onbUuid and amount default to null to fill the nullable onb_uuid and amount fields of
     * ActivationTimeLineBodyDto; dsCode may be null as well.
     */
    suspend fun fetchActivateTimeLine(
        type: String,
        dsCode: String?,
        onbUuid: String? = null,
        amount: Long? = null
    ): Result<ActivationTimeLineDto>

    /**
     * Takes the UI model, not the DTO. ActivationTimeLineDto.map produces the body that
     * ActivationApi.submitActivationInfo sends.
     */
    suspend fun submitActivationInfo(body: ActivationTimeLineUiModel): Result<ActivationTimeLineDto>
    /**
     * The path string has to be turned into a MultipartBody.Part, and title and onbType into text
     * RequestBodies, before ActivationApi.uploadVideo is called.
     */
    suspend fun uploadVideo(videoFilePath: String, title: String, onbType: String): Result<UploadVideoDto>
    /**
     * Despite its name, filePath is a Uri, so its content is read through that Uri to build the
     * single file part.
     */
    suspend fun submitPmaAdditionalReceipt(onbUuid: String, filePath: Uri): Result<UploadReceiptDto>
    suspend fun submitUpdateSejamRequest(): Result<RequestUpdateSejamDto>
    /**
     * otpCode is the code sent by the submitUpdateSejamRequest step. It travels inside a
     * VerifyUpdateSejamBody.
     */
    suspend fun verifyUpdateSejam(otpCode: String): Result<VerifyUpdateSejamDto>
    /**
     * Call this before fetchPmaContracts, using the same onbUuid.
     */
    suspend fun submitRequestPmaContractOtp(onbUuid: String): Result<PmaContractRequestOtpDto>
    suspend fun fetchPmaContracts(onbUuid: String): Result<PmaContractListDto>
    suspend fun fetchUserAddresses(): Result<AddressDto>
    suspend fun submitNewAddress(body: AddressBodyDto): Result<AddressDto.AddressItemDto>
    /**
     * Both strings go into an InquiryAmountBody.
     */
    suspend fun inquiryAmount(onbType: String , destinationType:String): Result<InquiryAmountDto>
    /**
     * The same serviceType value builds the CounsellingBody for both counselling calls.
     */
    suspend fun submitCounsellingRequest(serviceType:String): Result<CounsellingDto>
    suspend fun submitCounsellingInquiry(serviceType:String): Result<CounsellingInquiryDto>
}
