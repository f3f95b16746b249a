/*
 * Declares the suspend operations an activation flow calls on its data source: timeline lookup and
 * submission, addresses, amount inquiry, a Sejam update with OTP verification, counselling, PMA
 * plans, receipts and contracts, and a video upload. Every operation returns a Result, so callers
 * run them in a coroutine and check for success before using the value.
 */
package com.welnovik.domain.repository.activation

import android.net.Uri
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.AddressBodyUiModel
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.activation.model.CounsellingUiModel
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.activation.model.PmaContractListUiModel
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.activation.model.RequestUpdateSejamUiModel
import com.welnovik.domain.repository.activation.model.VerifyUpdateSejamUiModel

interface ActivationRepository {

    /**
     * onbUuid and amount default to null, so callers may pass only type and dsCode; dsCode is
     * nullable but has no default.
     */
    suspend fun fetchActivateTimeLine(
        type: String,
        dsCode: String?,
        onbUuid: String? = null,
        amount: Long? = null
    ): Result<ActivationTimeLineUiModel>

    /**
     * The model is nullable inside Result, so a success can still carry no addresses model.
     */
    suspend fun fetchUserAddresses(): Result<AddressUiModel?>

    suspend fun inquiryAmount(
        onbType: String,
        destinationType: String,
    ): Result<InquiryAmountUiModel?>

    suspend fun submitNewAddress(body: AddressBodyUiModel): Result<AddressUiModel.AddressItemUiModel?>

    suspend fun submitUpdateSejamRequest():Result<RequestUpdateSejamUiModel>

    suspend fun verifyUpdateSejam(otpCode:String):Result<VerifyUpdateSejamUiModel>

    suspend fun submitCounsellingInquiry(serviceType: String):Result<Boolean>

    suspend fun submitCounsellingRequest(serviceType: String):Result<CounsellingUiModel>

    suspend fun fetchPendingPmaPlans(planId: String):Result<List<PmaPendingOrdersUiModel>>

    /**
     * The receipt is passed as a Uri, even though the parameter is named filePath.
     */
    suspend fun submitPmaAdditionalReceipt(onbUuid:String,filePath: Uri):Result<String?>

    suspend fun submitRequestPmaContractOtp(onbUuid:String):Result<PmaContractRequestOtpUiModel?>

    suspend fun submitActivationInfo(body: ActivationTimeLineUiModel):Result<ActivationTimeLineUiModel>

    suspend fun fetchPmaContracts(onbUuid:String):Result<PmaContractListUiModel?>

    /**
     * Success carries no value, so callers learn only whether the upload call succeeded.
     */
    suspend fun uploadVideo(
        videoFilePath: String,
        title: String,
        onbType: String
    ): Result<Unit>

}
