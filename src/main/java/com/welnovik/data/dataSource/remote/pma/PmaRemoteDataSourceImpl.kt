package com.welnovik.data.dataSource.remote.pma

import com.welnovik.data.dataSource.di.IoDispatcher
import android.content.Context
import android.net.Uri
import com.welnovik.data.dataSource.remote.fund.model.PaymentMethodInfoDto
import com.welnovik.data.dataSource.remote.fund.model.SubmitReceiptBody
import com.welnovik.data.dataSource.remote.fund.model.UploadReceiptDto
import com.welnovik.data.dataSource.remote.pma.model.PmaAssetCompositionItemDto
import com.welnovik.data.dataSource.remote.pma.model.PmaAssetsDto
import com.welnovik.data.dataSource.remote.pma.model.PmaBankAccountsDto
import com.welnovik.data.dataSource.remote.pma.model.PmaDepositRequestBody
import com.welnovik.data.dataSource.remote.pma.model.PmaDetailDto
import com.welnovik.data.dataSource.remote.pma.model.PmaHistoryDetailsDto
import com.welnovik.data.dataSource.remote.pma.model.PmaPlanDetailDto
import com.welnovik.data.dataSource.remote.pma.model.PmaPlanItemDto
import com.welnovik.data.dataSource.remote.pma.model.PmaStatusDto
import com.welnovik.data.dataSource.remote.pma.model.PmaTransactionDto
import com.welnovik.data.dataSource.remote.pma.model.UserPmaInfoItemDto
import com.welnovik.data.dataSource.remote.util.UriToMultiPart
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Thin pass-through implementation of [PmaRemoteDataSource].
 *
 * Every API call is wrapped in [runCatching] so that exceptions from [PmaApi]
 * surface as [Result] failures instead of propagating up the call stack.
 * The receipt-upload path converts the selected [android.net.Uri] into a
 * `MultipartBody.Part` via [UriToMultiPart] before forwarding to the API.
 */
class PmaRemoteDataSourceImpl @Inject constructor(
    private val pmaApi: PmaApi,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : PmaRemoteDataSource {

    /**
     * Each fetch switches to ioDispatcher and turns any exception from pmaApi into a failed
     * Result, so callers inspect the Result rather than catching.
     */
    override suspend fun fetchUserPmaInfo(): Result<List<UserPmaInfoItemDto>> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchUserPmaInfo() } }

    override suspend fun fetchPmaPlans(): Result<List<PmaPlanItemDto>> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaPlans() } }

    override suspend fun fetchPmaPlanById(id: String): Result<PmaPlanDetailDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaPlanById(id) } }

    override suspend fun fetchPmaDetail(id: String): Result<PmaDetailDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaDetail(id) } }

    override suspend fun fetchPmaStatus(id: String): Result<PmaStatusDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaStatus(id) } }

    override suspend fun fetchPmaAssetComposition(
        id: String
    ): Result<List<PmaAssetCompositionItemDto>> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaAssetComposition(id) } }

    override suspend fun fetchPmaAssets(pmaId: String): Result<PmaAssetsDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaAssets(pmaId) } }

    override suspend fun fetchPmaTransactions(pmaId: String): Result<PmaTransactionDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaTransactions(pmaId) } }

    override suspend fun fetchPmaHistoryDetails(prx: String): Result<PmaHistoryDetailsDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaHistoryDetails(prx) } }

    override suspend fun fetchPmaDepositPaymentMethods(
        body: PmaDepositRequestBody
    ): Result<PaymentMethodInfoDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaDepositPaymentMethods(body) } }

    override suspend fun fetchPmaBankAccounts(): Result<PmaBankAccountsDto> =
        withContext(ioDispatcher) { runCatching { pmaApi.fetchPmaBankAccounts() } }

    /**
     * Converts [imageUri] to a `MultipartBody.Part` and uploads it. Both the
     * conversion and the API call run on ioDispatcher inside [runCatching].
     */
    override suspend fun uploadReceipt(
        uuid: String,
        imageUri: Uri
    ): Result<UploadReceiptDto> {
        return withContext(ioDispatcher) {
            runCatching {
                // The part's file name embeds uuid, so uuid "a1" gives "receipt_a1.jpg". Any
                // exception from this conversion becomes a failed Result.
                val part = UriToMultiPart.uriToMultiPart(imageUri, "receipt_$uuid.jpg", context)
                pmaApi.uploadReceipt(uuid, part)
            }
        }
    }

    /**
     * Posts the transfer details as a [SubmitReceiptBody].
     */
    override suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any> {
        // Arguments are positional, so this order must match the SubmitReceiptBody constructor.
        // Swapping bankAccount and date would still compile, since both are String, but would send
        // the wrong values in each field.
        val body = SubmitReceiptBody(amount, bankAccount, date, trackingNumber)
        // Unlike uploadReceipt, this call runs in the caller's coroutine context, not on
        // ioDispatcher.
        return runCatching {
            pmaApi.submitReceipt(uuid, body)
        }
    }

}
