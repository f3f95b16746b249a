/*
 * Bridges the activation domain interface to the remote data source. Each call forwards its
 * arguments to the matching remote method, then converts or trims the successful payload into a
 * domain value. Failures pass through unchanged, because Result.map only transforms a success
 * value, so callers receive the remote layer's exceptions as they were. No state is kept between
 * calls and no call order is required. The only conversion into a transport type is the address
 * body, which goes through toDto before sending.
 */
package com.welnovik.data.repository.activation

import android.net.Uri
import com.welnovik.data.dataSource.remote.activation.ActivationRemoteDataSource
import com.welnovik.data.dataSource.remote.activation.model.toDto
import com.welnovik.domain.repository.activation.ActivationRepository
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
import javax.inject.Inject

/**
 * Its only dependency is the injected remote data source, so the dependency-injection graph must
 * provide an ActivationRemoteDataSource for this binding to build.
 */
class ActivationRepositoryImpl @Inject constructor(
    private val remoteDataSource: ActivationRemoteDataSource,
) : ActivationRepository {

    /**
     * The nullable dsCode, onbUuid and amount are forwarded exactly as given, so any handling of
     * null values is left to the remote layer.
     */
    override suspend fun fetchActivateTimeLine(
        type: String,
        dsCode: String?,
        onbUuid: String?,
        amount: Long?
    ): Result<ActivationTimeLineUiModel> = remoteDataSource.fetchActivateTimeLine(
        type,
        dsCode,
        onbUuid,
        amount
    ).map { it.asUiModel() }

    override suspend fun submitActivationInfo(body: ActivationTimeLineUiModel): Result<ActivationTimeLineUiModel> =
        remoteDataSource.submitActivationInfo(body).map { it.asUiModel() }

    override suspend fun submitCounsellingRequest(serviceType: String): Result<CounsellingUiModel> =
        remoteDataSource.submitCounsellingRequest(serviceType).map { it.asUiModel() }

    /**
     * Yields true only when the returned status equals "EXISTS" exactly; the comparison is
     * case-sensitive, so "exists" or any other value maps to false.
     */
    override suspend fun submitCounsellingInquiry(serviceType: String): Result<Boolean> =
        remoteDataSource.submitCounsellingInquiry(serviceType).map { it.status == "EXISTS" }

    /**
     * The empty lambda discards whatever the upload returns and leaves Unit, so callers learn only
     * whether the upload succeeded or failed.
     */
    override suspend fun uploadVideo(
        videoFilePath: String,
        title: String,
        onbType: String
    ): Result<Unit> = remoteDataSource.uploadVideo(videoFilePath, title, onbType).map {}

    override suspend fun fetchUserAddresses(): Result<AddressUiModel> =
        remoteDataSource.fetchUserAddresses().map { it.asUiModel() }

    override suspend fun submitNewAddress(body: AddressBodyUiModel): Result<AddressUiModel.AddressItemUiModel> =
        remoteDataSource.submitNewAddress(body.toDto()).map { it.asUiModel() }

    override suspend fun submitUpdateSejamRequest(): Result<RequestUpdateSejamUiModel> =
        remoteDataSource.submitUpdateSejamRequest().map { it.asUiModel() }

    override suspend fun verifyUpdateSejam(otpCode: String): Result<VerifyUpdateSejamUiModel> =
        remoteDataSource.verifyUpdateSejam(otpCode).map { it.asUiModel() }

    /**
     * Each remote item is converted separately; an empty list comes back as a successful empty
     * list rather than a failure.
     */
    override suspend fun fetchPendingPmaPlans(planId: String): Result<List<PmaPendingOrdersUiModel>> =
        remoteDataSource.fetchPendingPmaPlans(planId).map { it.map { item -> item.asUiModel() } }

    override suspend fun inquiryAmount(onbType: String, destinationType: String): Result<InquiryAmountUiModel> =
        remoteDataSource.inquiryAmount(onbType, destinationType).map { it.asUiModel() }

    override suspend fun fetchPmaContracts(onbUuid: String): Result<PmaContractListUiModel> =
        remoteDataSource.fetchPmaContracts(onbUuid).map { it.asUiModel() }

    override suspend fun submitRequestPmaContractOtp(onbUuid: String): Result<PmaContractRequestOtpUiModel> =
        remoteDataSource.submitRequestPmaContractOtp(onbUuid).map { it.asUiModel() }

    /**
     * Only the response's status string reaches the caller; every other field of the response is
     * dropped here.
     */
    override suspend fun submitPmaAdditionalReceipt(onbUuid: String, filePath: Uri): Result<String> =
        remoteDataSource.submitPmaAdditionalReceipt(onbUuid, filePath).map { it.status }
}
