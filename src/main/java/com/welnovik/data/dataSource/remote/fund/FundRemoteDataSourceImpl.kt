/*
 * Implements the fund remote data source by passing each call to FundApi, first building a request
 * body from the arguments where the endpoint needs one. Most methods wrap the call in runCatching,
 * so any exception comes back as a failed Result rather than being thrown. The three paged fetches
 * (orders by type, transactions, turnovers) instead catch Exception and return a Success or
 * Failure value of their own paging type. Only the receipt upload switches to the injected IO
 * dispatcher and uses the application context, to turn a content Uri into a multipart part. The
 * class keeps no mutable state, so its methods can be called in any order.
 */
package com.welnovik.data.dataSource.remote.fund

import android.content.Context
import android.net.Uri

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.fund.model.CancelOrderSubmitDto
import com.welnovik.data.dataSource.remote.fund.model.CancelOrderVerifyDto
import com.welnovik.data.dataSource.remote.fund.model.ChangeBrokerStateDto
import com.welnovik.data.dataSource.remote.fund.model.FundAgreementDto
import com.welnovik.data.dataSource.remote.fund.model.FundAssetDto
import com.welnovik.data.dataSource.remote.fund.model.FundBankAccountItemDto
import com.welnovik.data.dataSource.remote.fund.model.FundCertificateDto
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemDto
import com.welnovik.data.dataSource.remote.fund.model.FundDetailDto
import com.welnovik.data.dataSource.remote.fund.model.FundDivideRevenueDto
import com.welnovik.data.dataSource.remote.fund.model.FundReinvestBody
import com.welnovik.data.dataSource.remote.fund.model.HomeNavigationItemDto
import com.welnovik.data.dataSource.remote.fund.model.OrderDetailDto
import com.welnovik.data.dataSource.remote.fund.model.OrderListDto
import com.welnovik.data.dataSource.remote.fund.model.PaymentMethodInfoDto
import com.welnovik.data.dataSource.remote.fund.model.PaymentRequestBody
import com.welnovik.data.dataSource.remote.fund.model.PaymentRequestDto
import com.welnovik.data.dataSource.remote.fund.model.PendingOrderCountDto
import com.welnovik.data.dataSource.remote.fund.model.ProfitSharingInfoDto
import com.welnovik.data.dataSource.remote.fund.model.SellRequestBody
import com.welnovik.data.dataSource.remote.fund.model.SellRequestDto
import com.welnovik.data.dataSource.remote.fund.model.SubmitReceiptBody
import com.welnovik.data.dataSource.remote.fund.model.UploadReceiptDto
import com.welnovik.data.dataSource.remote.fund.model.UserInfoInFundDto
import com.welnovik.data.dataSource.remote.fund.model.VerifyCancelOrderRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifyPaymentRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifySellRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifySellRequestDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.invest.model.MarketInfoDto
import com.welnovik.data.dataSource.remote.util.UriToMultiPart

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Hilt injects all three dependencies; the context and the dispatcher are used only by
 * uploadReceipt.
 */
class FundRemoteDataSourceImpl @Inject constructor(
    private val fundApi: FundApi,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : FundRemoteDataSource {

    /**
     * Every Result-returning method here follows this pattern: the API value becomes
     * Result.success, and any exception thrown during the call becomes Result.failure.
     */
    override suspend fun fetchFundDetailById(id: String): Result<FundDetailDto> = runCatching {
        fundApi.fetchFundDetailById(id)
    }

    override suspend fun fetchUserInfoInFund(fundId: String): Result<UserInfoInFundDto> = runCatching {
        fundApi.fetchUserInfoInFund(fundId)
    }

    override suspend fun fetchProfileSharingInfo(id: String): Result<ProfitSharingInfoDto> = runCatching {
        fundApi.fetchProfileSharingInfo(id)
    }

    /**
     * The three chart arguments are passed through in the same order, without any check or
     * conversion here.
     */
    override suspend fun fetchFundChartInfo(
        id: String,
        timeInterval: String,
        timeIntervalType: String
    ): Result<List<FundChartItemDto>> = runCatching {
        fundApi.fetchFundChartInfo(
            id,
            timeInterval,
            timeIntervalType
        )
    }

    override suspend fun fetchFundAssetComposition(id: String): Result<List<FundAssetDto>> = runCatching {
        fundApi.fetchFundAssetComposition(id)
    }

    override suspend fun fetchFundBankAccounts(id: String): Result<List<FundBankAccountItemDto>> = runCatching {
        fundApi.fetchFundBankAccounts(id)
    }

    /**
     * The percentage is not range-checked here; it is wrapped in FundReinvestBody, and the fund id
     * is sent as a separate argument.
     */
    override suspend fun setNewReinvestPercentage(
        id: String,
        reinvestPercentage: Int
    ): Result<Unit> = runCatching {
        val request = FundReinvestBody(reinvestPercentage)
        fundApi.setNewReinvestPercentage(
            id,
            request
        )
    }

    override suspend fun fetchFundList(): Result<List<FundItemDto>> = runCatching {
        fundApi.fetchFundList()
    }

    /**
     * Returns a PaymentRequestDto; verifyPaymentRequest later takes an order id and the one-time
     * code for the same flow.
     */
    override suspend fun sendPaymentRequest(
        fundId: String,
        amount: Long
    ): Result<PaymentRequestDto> = runCatching {
        // sendDirectPaymentRequest builds this same body but calls a different endpoint and gets
        // back a PaymentMethodInfoDto.
        val request = PaymentRequestBody(fundId, amount)
        fundApi.sendPaymentRequest(request)
    }

    override suspend fun verifyPaymentRequest(
        orderId: String,
        code: String
    ): Result<PaymentMethodInfoDto> = runCatching {
        // The caller's parameter is named code, but the request field it fills is named otp.
        val request = VerifyPaymentRequestBody(
            orderId = orderId,
            otp = code
        )
        fundApi.verifyPaymentRequest(request)
    }

    /**
     * runCatching sits inside withContext, so a failure while reading the image or building the
     * part becomes Result.failure, just like a failed upload. Both steps run on the IO dispatcher
     * rather than on the caller's.
     */
    override suspend fun uploadReceipt(
        uuid: String,
        imageUri: Uri
    ): Result<UploadReceiptDto> = withContext(ioDispatcher) {
        runCatching {
            // The part is named after the uuid, so uuid "ab12" gives "receipt_ab12.jpg", whatever
            // format the image really has.
            val part = UriToMultiPart.uriToMultiPart(imageUri, createDefaultImageName(uuid), context)
            fundApi.uploadReceipt(uuid, part)
        }
    }

    /**
     * The uuid is passed separately and is not part of SubmitReceiptBody. The response is returned
     * untyped as Any.
     */
    override suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any> = runCatching {
        val request = SubmitReceiptBody(amount, bankAccount, date, trackingNumber)
        fundApi.submitReceipt(uuid, request)
    }

    override suspend fun sendSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String
    ): Result<SellRequestDto> = runCatching {
        // Argument names differ from field names: unitCount goes into count and fundId goes into
        // dsCode.
        val request = SellRequestBody(
            bankAccountId = bankAccountId,
            count = unitCount,
            dsCode = fundId,
        )
        fundApi.sendSellRequest(request)
    }

    /**
     * Builds exactly the same body as sendSellRequest but calls a different endpoint, and the
     * response is typed as VerifySellRequestDto.
     */
    override suspend fun submitDirectSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String
    ): Result<VerifySellRequestDto> = runCatching {
        val request = SellRequestBody(
            bankAccountId = bankAccountId,
            count = unitCount,
            dsCode = fundId,
        )
        fundApi.submitDirectSellRequest(request)
    }

    /**
     * Sends the order id and one-time code together in one body; the response is returned untyped
     * as Any.
     */
    override suspend fun verifySellRequest(
        orderId: String,
        otp: String
    ): Result<Any> = runCatching {
        val request = VerifySellRequestBody(orderId, otp)
        fundApi.verifySellRequest(request)
    }

    /**
     * Unlike the paging overload below, this one reports errors through Result, so the exception
     * stays available to the caller.
     */
    override suspend fun fetchOrderList(
        fundId: String?,
        status: String?,
        serviceType: String?,
        serviceTrackingCode: String?,
        page: Int,
        size: Int
    ): Result<OrderListDto> = runCatching {
        // This overload filters by status and sends no type. The paging overload below does the
        // reverse.
        fundApi.fetchOrderList(
            page = page,
            size = size,
            type = null,
            fundId = fundId,
            serviceTrackingCode = serviceTrackingCode,
            status = status,
            serviceType = serviceType,
        )
    }

    /**
     * Used for paging. Errors are reduced to PagingResult.Failure, which carries no exception, so
     * the cause is dropped.
     */
    override suspend fun fetchOrderList(
        page: Int,
        size: Int,
        type: String?,
        fundId: String?,
        serviceTrackingCode: String?,
        serviceType: String?,
    ): PagingResult {
        return try {
            // The type is sent, and status is always null here.
            val result = fundApi.fetchOrderList(
                page = page,
                size = size,
                type = type,
                fundId = fundId,
                serviceTrackingCode = serviceTrackingCode,
                status = null,
                serviceType = serviceType,
            )
            PagingResult.Success(result)
        } catch (e: Exception) {
            PagingResult.Failure
        }
    }

    override suspend fun fetchOrderDetail(orderId: String): Result<OrderDetailDto> = runCatching {
        fundApi.fetchOrderDetail(orderId)
    }

    override suspend fun submitCancelOrderRequest(orderId: String): Result<CancelOrderSubmitDto> = runCatching {
        fundApi.submitCancelOrderRequest(orderId)
    }

    override suspend fun verifyCancelOrderRequest(
        orderId: String,
        otp: String
    ): Result<CancelOrderVerifyDto> = runCatching {
        val body = VerifyCancelOrderRequestBody(
            orderId = orderId,
            otp = otp
        )
        fundApi.verifyCancelOrderRequest(body)
    }

    override suspend fun fetchTransactionList(
        page: Int,
        size: Int,
        fundId: String
    ): TransactionsPagingResult {
        return try {
            // A fund id of "F1" gives the filter "ds_code:F1". A blank or whitespace-only id gives
            // null, so the list is fetched without a fund filter.
            val filter = if (fundId.isNotBlank()) "ds_code:$fundId" else null
            val result = fundApi.fetchTransactionList(page, size, filter)
            TransactionsPagingResult.Success(result)
        } catch (e: Exception) {
            TransactionsPagingResult.Failure
        }
    }

    override suspend fun fetchPendingOrdersCount(): Result<PendingOrderCountDto> = runCatching {
        fundApi.fetchPendingOrdersCount()
    }

    override suspend fun fetchHomeNavigation(): Result<List<HomeNavigationItemDto>> = runCatching {
        fundApi.fetchHomeNavigation()
    }

    override suspend fun fetchFundChangeBrokerState(fundId: String): Result<ChangeBrokerStateDto> = runCatching {
        fundApi.fetchFundChangeBrokerState(fundId)
    }

    override suspend fun submitChangeBrokerRequest(fundId: String): Result<Any> = runCatching {
        fundApi.submitChangeBrokerRequest(fundId)
    }

    override suspend fun fetchFundCertificate(fundId: String): Result<FundCertificateDto> = runCatching {
        fundApi.fetchFundCertificate(fundId)
    }

    /**
     * The argument order here is fund id, page, page size, which differs from
     * fetchTransactionList's page, size, fund id.
     */
    override suspend fun fetchFundTurnovers(
        fundId: String,
        page: Int,
        pageSize: Int
    ): FundTurnoverPagingResult {
        return try {
            val result = fundApi.fetchFundTurnovers(fundId, page, pageSize)
            FundTurnoverPagingResult.Success(result)
        } catch (e: Exception) {
            FundTurnoverPagingResult.Failure
        }
    }

    override suspend fun fetchFundAgreement(fundId: String): Result<FundAgreementDto> = runCatching {
        fundApi.fetchFundAgreement(fundId)
    }

    /**
     * Reuses PaymentRequestBody from sendPaymentRequest. The response is the PaymentMethodInfoDto
     * type that verifyPaymentRequest returns, and no separate verification call is made here.
     */
    override suspend fun sendDirectPaymentRequest(fundId: String, amount: Long): Result<PaymentMethodInfoDto> = runCatching {
        val request = PaymentRequestBody(fundId, amount)
        fundApi.sendDirectPaymentRequest(request)
    }


    override suspend fun fetchFundDivideRevenueHistory(fundId: String): Result<List<FundDivideRevenueDto>> = runCatching {
        fundApi.fetchFundDivideRevenueHistory(fundId)
    }

    override suspend fun fetchMarketInfo(): Result<List<MarketInfoDto>> = runCatching {
        fundApi.fetchMarketInfo()
    }
    /**
     * The name is built only from the uuid, so every upload for the same uuid gets the same file
     * name.
     */
    private fun createDefaultImageName(uuid: String): String {
        return "receipt_$uuid.jpg"
    }
}
