/*
 * Lists the remote fund operations, mirroring FundApi method for method, with fetchOrderList in
 * two overloads. Callers pass plain arguments, such as ids, amounts and codes, instead of the
 * request body objects the endpoints take. Most methods return kotlin.Result. The paged lookups
 * for turnovers, orders and transactions return their own result types instead.
 */
package com.welnovik.data.dataSource.remote.fund

import android.net.Uri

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
import com.welnovik.data.dataSource.remote.fund.model.HomeNavigationItemDto
import com.welnovik.data.dataSource.remote.fund.model.OrderDetailDto
import com.welnovik.data.dataSource.remote.fund.model.OrderListDto
import com.welnovik.data.dataSource.remote.fund.model.PaymentMethodInfoDto
import com.welnovik.data.dataSource.remote.fund.model.PaymentRequestDto
import com.welnovik.data.dataSource.remote.fund.model.PendingOrderCountDto
import com.welnovik.data.dataSource.remote.fund.model.ProfitSharingInfoDto
import com.welnovik.data.dataSource.remote.fund.model.SellRequestDto
import com.welnovik.data.dataSource.remote.fund.model.UserInfoInFundDto
import com.welnovik.data.dataSource.remote.fund.model.VerifySellRequestDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.invest.model.MarketInfoDto

import kotlin.Result

/**
 * kotlin.Result is imported by name, so Result here always means the standard library type.
 */
interface FundRemoteDataSource {

    suspend fun fetchFundAgreement(fundId: String): Result<FundAgreementDto>

    suspend fun fetchFundAssetComposition(id: String): Result<List<FundAssetDto>>

    suspend fun fetchFundBankAccounts(id: String): Result<List<FundBankAccountItemDto>>

    suspend fun fetchFundCertificate(fundId: String): Result<FundCertificateDto>

    suspend fun fetchFundChangeBrokerState(fundId: String): Result<ChangeBrokerStateDto>

    suspend fun fetchFundChartInfo(
        id: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemDto>>

    suspend fun fetchFundDetailById(id: String): Result<FundDetailDto>

    suspend fun fetchFundDivideRevenueHistory(fundId: String): Result<List<FundDivideRevenueDto>>

    suspend fun fetchFundList(): Result<List<FundItemDto>>

    /**
     * Returns FundTurnoverPagingResult, whose Failure case holds no error, so a caller learns only
     * that the page failed.
     */
    suspend fun fetchFundTurnovers(fundId: String, page: Int, pageSize: Int): FundTurnoverPagingResult

    suspend fun fetchHomeNavigation(): Result<List<HomeNavigationItemDto>>

    suspend fun fetchMarketInfo(): Result<List<MarketInfoDto>>

    suspend fun fetchOrderDetail(orderId: String): Result<OrderDetailDto>

    /**
     * Returns PagingResult rather than a Result. fundId, serviceTrackingCode and serviceType
     * default to null, while type must be passed even when it is null.
     */
    suspend fun fetchOrderList(
        page: Int,
        size: Int,
        type: String?,
        fundId: String? = null,
        serviceTrackingCode: String? = null,
        serviceType: String? = null,
    ): PagingResult

    /**
     * All filters are required but may be null, and the answer is a plain Result<OrderListDto>.
     * Unlike the first overload, this one takes a status.
     */
    suspend fun fetchOrderList(
        fundId: String?,
        status: String?,
        serviceType: String?,
        serviceTrackingCode: String?,
        page: Int,
        size: Int,
    ): Result<OrderListDto>

    suspend fun fetchPendingOrdersCount(): Result<PendingOrderCountDto>

    suspend fun fetchProfileSharingInfo(id: String): Result<ProfitSharingInfoDto>

    /**
     * Takes a fundId where FundApi.fetchTransactionList takes a nullable filter, and returns
     * TransactionsPagingResult rather than a Result.
     */
    suspend fun fetchTransactionList(
        page: Int,
        size: Int,
        fundId: String,
    ): TransactionsPagingResult

    suspend fun fetchUserInfoInFund(fundId: String): Result<UserInfoInFundDto>

    /**
     * Takes fundId and amount as plain values, while FundApi needs a PaymentRequestBody for both
     * payment calls.
     */
    suspend fun sendDirectPaymentRequest(
        fundId: String,
        amount: Long
    ): Result<PaymentMethodInfoDto>

    suspend fun sendPaymentRequest(
        fundId: String,
        amount: Long
    ): Result<PaymentRequestDto>

    /**
     * Sells take unitCount as an Int and a bankAccountId, where payments take a Long amount.
     */
    suspend fun sendSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String
    ): Result<SellRequestDto>

    /**
     * Result<Unit> matches the FundApi call that declares no response body.
     */
    suspend fun setNewReinvestPercentage(
        id: String,
        reinvestPercentage: Int
    ): Result<Unit>

    suspend fun submitCancelOrderRequest(orderId: String): Result<CancelOrderSubmitDto>

    suspend fun submitChangeBrokerRequest(fundId: String): Result<Any>

    suspend fun submitDirectSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String
    ): Result<VerifySellRequestDto>

    suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any>

    /**
     * Takes an image Uri, not a multipart part, and returns Result<Any> although the endpoint
     * answers with UploadReceiptDto.
     */
    suspend fun uploadReceipt(uuid: String, imageUri: Uri): Result<Any>

    /**
     * Each verify method pairs an orderId with an otp or code string. verifySellRequest returns
     * Result<Any> even though its endpoint yields VerifySellRequestDto.
     */
    suspend fun verifyCancelOrderRequest(orderId: String, otp: String): Result<CancelOrderVerifyDto>

    suspend fun verifyPaymentRequest(orderId: String, code: String): Result<PaymentMethodInfoDto>

    suspend fun verifySellRequest(orderId: String, otp: String): Result<Any>
}
