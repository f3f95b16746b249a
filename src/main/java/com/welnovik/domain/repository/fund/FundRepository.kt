/*
 * Declares the data operations behind the fund features: fund lists and details, charts,
 * documents, receipts, buying, selling, orders, broker changes and home navigation. Every method
 * is a suspend function returning Kotlin's Result, so callers must run it in a coroutine and check
 * success or failure on the returned value. Buying, selling and cancelling each pair a request
 * call with a verify call that takes an order id plus a code or OTP. Buying and selling also offer
 * a direct variant with no code parameter.
 */
package com.welnovik.domain.repository.fund

import android.net.Uri
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.ChangeBrokerStateUiModel
import com.welnovik.domain.repository.fund.model.FundAgreementUiModel
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentRequestUiModel
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.welnovik.domain.repository.fund.model.SellRequestUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.invest.model.MarketInfo
import kotlinx.collections.immutable.ImmutableList

interface FundRepository {

    // region Fund Information & Lists
    suspend fun fetchFundList(): Result<List<FundItemUiModel>>
    /**
     * Returns MarketInfo from the invest model package rather than a fund UI model, so this
     * interface also depends on that package.
     */
    suspend fun fetchMarketInfo(): Result<List<MarketInfo>>
    suspend fun fetchFundDetailById(id: String): Result<FundDetailUiModel>

    /**
     * Both interval arguments are plain strings, and nothing at this level limits which values
     * they may take.
     */
    suspend fun fetchFundChartInfo(
        id: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemUiModel>>

    suspend fun fetchFundAgreement(fundId: String): Result<FundAgreementUiModel>
    suspend fun fetchFundCertificate(fundId: String): Result<FundCertificateUiModel>
    suspend fun fetchFundDivideRevenueHistory(fundId: String): Result<List<FundDivideRevenueUiModel>>
    suspend fun fetchProfileSharingInfo(id: String): Result<ProfitSharingInfoUiModel>
    /**
     * Result<Any?> gives callers only success or failure, with no typed payload promised.
     */
    suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any?>
    /**
     * Takes an Android Uri, which ties this domain interface to the Android framework, and shares
     * the uuid parameter with submitReceipt.
     */
    suspend fun uploadReceipt(uuid: String, imageUri: Uri): Result<Any?>


    // endregion

    // region Fund Index & Assets
    suspend fun fetchFundBankAccounts(id: String): Result<List<FundBankAccountItemUiModel>>
    suspend fun fetchFundAsset(id: String): Result<List<FundAssetUiModel>>
    suspend fun fetchUserInfoInFund(fundId: String): Result<UserInfoInFundUiModel>
    // endregion

    // region Purchase Flow
    suspend fun sendPaymentRequest(fundId: String, amount: Long): Result<PaymentRequestUiModel>
    /**
     * Yields the same PaymentMethodInfoUiModel as sendDirectPaymentRequest, so callers can handle
     * the coded and direct purchase paths the same way.
     */
    suspend fun verifyPaymentRequest(orderId: String, code: String): Result<PaymentMethodInfoUiModel>

    suspend fun sendDirectPaymentRequest(
        fundId: String,
        amount: Long
    ): Result<PaymentMethodInfoUiModel>
    // endregion

    // region Sell Flow
    suspend fun sendSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String
    ): Result<SellRequestUiModel>

    suspend fun verifySellRequest(orderId: String, otp: String): Result<Any?>
    /**
     * Takes the same arguments as sendSellRequest but no OTP, and, like verifySellRequest, reports
     * only success or failure.
     */
    suspend fun submitDirectSellRequest(
            unitCount: Int,
            bankAccountId: String,
            fundId: String
    ): Result<Any?>
    // endregion

    // region Order Management
    suspend fun fetchPendingOrdersCount(): Result<PendingOrderCountUiModel>

    /**
     * Because serviceTrackingCode has a default but page and size come after it without one,
     * callers who omit it must pass page and size by name. The other nullable filters have no
     * default and need an explicit null. The result is a plain list with no PaginationMetadata.
     */
    suspend fun fetchOrderList(
        fundId: String?,
        status: String?,
        serviceType: String?,
        serviceTrackingCode: String? = null,
        page: Int,
        size: Int
    ): Result<List<OrderItemUiModel>>

    suspend fun fetchOrderDetail(orderId: String): Result<OrderDetailUiModel>
    suspend fun submitCancelOrderRequest(orderId: String): Result<CancelOrderSubmitUiModel>
    /**
     * Takes the order id and an OTP, matching the verify step of the sell flow.
     */
    suspend fun verifyCancelOrderRequest(
        orderId: String,
        otp: String
    ): Result<CancelOrderVerifyUiModel>
    // endregion

    // region Setting
    suspend fun fetchFundChangeBrokerState(fundId: String): Result<ChangeBrokerStateUiModel>
    /**
     * Only success or failure comes back; ChangeBrokerStateUiModel from fetchFundChangeBrokerState
     * reports whether a request is already in process.
     */
    suspend fun submitChangeBrokerRequest(fundId: String) : Result<Any?>
    /**
     * Success carries no value here, unlike the setters that return Result<Any?>.
     */
    suspend fun setNewReinvestPercentage(id: String, reinvestPercentage: Int): Result<Unit>

    // endregion


    // region Home Screen
    suspend fun fetchHomeNavigation(): Result<ImmutableList<HomeNavigationItemUiModel>>
    // endregion
}
