/*
 * Wraps each ActivationApi call for the activation flow in a Result. Every override builds its
 * request body or multipart parts where needed, switches to the injected ioDispatcher and runs the
 * API call inside runCatching, so a thrown error comes back as a failed Result instead of an
 * exception. The class keeps no state between calls; it only holds the API, the application
 * context and the dispatcher, so the methods can be called in any order. uploadVideo turns a file
 * path into file and text parts. The PMA receipt upload turns a Uri into a part whose name is
 * built from onbUuid.
 */
package com.welnovik.data.dataSource.remote.activation

import com.welnovik.data.dataSource.di.IoDispatcher
import android.content.Context
import android.net.Uri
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
import com.welnovik.data.dataSource.remote.util.UriToMultiPart
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Successful API responses are returned unchanged inside Result.success, so callers check the
 * Result instead of catching exceptions.
 */
class ActivationRemoteDataSourceImpl @Inject constructor(
    private val activationApi: ActivationApi,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ActivationRemoteDataSource {

    override suspend fun fetchActivateTimeLine(
        type: String,
        dsCode: String?,
        onbUuid: String?,
        amount: Long?
    ): Result<ActivationTimeLineDto> {
        // Null arguments go into the body as they are.
        val activateTimeLineBody = ActivationTimeLineBodyDto(
            ds_code = dsCode,
            type = type,
            onb_uuid = onbUuid,
            amount = amount
        )
        // Only the block inside withContext runs on ioDispatcher; the caller's coroutine resumes
        // on its own dispatcher once the Result is ready.
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.fetchActivateTimeLine(activateTimeLineBody)
            }
        }
    }

    override suspend fun submitActivationInfo(
        body: ActivationTimeLineUiModel
    ): Result<ActivationTimeLineDto> {
        return withContext(ioDispatcher) {
            runCatching {
                // The mapping from the UI model happens inside runCatching, so a mapping error
                // comes back as a failed Result, the same as a network error.
                val bodyDto = ActivationTimeLineDto.map(body)
                activationApi.submitActivationInfo(bodyDto)
            }
        }
    }

    override suspend fun submitCounsellingRequest(serviceType: String): Result<CounsellingDto> {
        val counsellingBody = CounsellingBody(serviceType)
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.submitCounsellingRequest(counsellingBody)
            }
        }

    }

    override suspend fun submitCounsellingInquiry(serviceType: String): Result<CounsellingInquiryDto> {
        return withContext(ioDispatcher) {
            runCatching {
                // The body has the same CounsellingBody shape as in submitCounsellingRequest but
                // goes to a different endpoint, and here it is built inside runCatching.
                val counsellingBody = CounsellingBody(serviceType)
                activationApi.submitCounsellingInquiry(counsellingBody)
            }
        }
    }

    override suspend fun uploadVideo(
        videoFilePath: String,
        title: String,
        onbType: String
    ): Result<UploadVideoDto> {
        // The file part is built before runCatching, so anything thrown here reaches the caller
        // instead of becoming a failed Result.
        val videoFile = File(videoFilePath)
        // The media type is always video/mp4, whatever the file's extension. OkHttp opens the file
        // only when the body is written, so a missing file shows up during the upload call inside
        // runCatching rather than here.
        val videoRequestBody = videoFile.asRequestBody("video/mp4".toMediaTypeOrNull())
        // The server gets the file under the form field video_file with the file's own name; for
        // example, /cache/clip.mp4 is sent as clip.mp4.
        val videoPart = MultipartBody.Part.createFormData(
            "video_file", videoFile.name, videoRequestBody
        )

        return withContext(ioDispatcher) {
            runCatching {
                // Title and onbType go as two text/plain parts alongside the video part in the
                // same multipart request.
                val text = "text/plain".toMediaTypeOrNull()
                activationApi.uploadVideo(videoPart, title.toRequestBody(text), onbType.toRequestBody(text))
            }
        }
    }

    override suspend fun fetchUserAddresses(): Result<AddressDto> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.fetchUserAddresses()
            }
        }
    }

    /**
     * Unlike fetchUserAddresses, the success value is a single AddressDto.AddressItemDto rather
     * than a whole AddressDto.
     */
    override suspend fun submitNewAddress(body: AddressBodyDto): Result<AddressDto.AddressItemDto> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.submitNewAddress(body)
            }
        }
    }

    override suspend fun submitUpdateSejamRequest(): Result<RequestUpdateSejamDto> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.submitUpdateSejamRequest()
            }
        }
    }

    override suspend fun verifyUpdateSejam(otpCode: String): Result<VerifyUpdateSejamDto> {
        // The OTP is wrapped exactly as given; no length or format check is made here.
        val body = VerifyUpdateSejamBody(otpCode)
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.verifyUpdateSejam(body)
            }
        }
    }

    /**
     * planId is passed on unchanged, and an empty list from the API is a successful Result, not a
     * failure.
     */
    override suspend fun fetchPendingPmaPlans(planId: String): Result<List<PmaPendingOrdersDto>> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.fetchPendingPmaPlans(planId)
            }
        }
    }

    override suspend fun inquiryAmount(
        onbType: String,
        destinationType: String
    ): Result<InquiryAmountDto> {
        // InquiryAmountBody is built by position, so swapping onbType and destinationType would
        // send them in each other's fields.
        val body = InquiryAmountBody(onbType, destinationType)
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.inquiryAmount(body)
            }
        }
    }

    /**
     * onbUuid is forwarded unchanged; ActivationApi decides how it is placed in the request.
     */
    override suspend fun fetchPmaContracts(onbUuid: String): Result<PmaContractListDto> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.fetchPmaContracts(onbUuid)
            }

        }
    }

    override suspend fun submitRequestPmaContractOtp(onbUuid: String): Result<PmaContractRequestOtpDto> {
        return withContext(ioDispatcher) {
            runCatching {
                activationApi.submitRequestPmaContractOtp(onbUuid)
            }
        }
    }

    override suspend fun submitPmaAdditionalReceipt(
        onbUuid: String,
        filePath: Uri
    ): Result<UploadReceiptDto> {
        // The Uri conversion is inside withContext, so reading the Uri content also runs on
        // ioDispatcher rather than on the caller's thread.
        return withContext(ioDispatcher) {
            runCatching {
                // An exception from building the multipart becomes a failed Result.
                val byteArray = UriToMultiPart.uriToMultiPart(
                    imageUri = filePath,
                    imageName = createDefaultImageName(onbUuid),
                    context = context
                )
                // The part built from the Uri carries the name from createDefaultImageName and is
                // sent along with the same onbUuid.
                activationApi.submitPmaAdditionalReceipt(
                    onbUuid = onbUuid,
                    file = byteArray
                )
            }
        }
    }

    /**
     * Builds the upload file name from the id; for example, "42ab" gives "receipt_42ab.jpg", and a
     * null id gives "receipt_null.jpg" because string templates print null as text.
     */
    private fun createDefaultImageName(uuid: String?): String {
        return "receipt_${uuid}.jpg"
    }
}
