/*
 * Declares the Retrofit endpoints of the fund service as suspend functions, each returning a
 * parsed body or throwing when the call fails. Paths come in v1 and v2 variants. In v2, payments,
 * sells and cancellations are split into a request call and a separate verify call. The v1 payment
 * and sell calls return the final DTO type in one call. Receipt upload and receipt submission
 * address the same order through the same uuid path segment.
 */
package com.welnovik.data.dataSource.remote.fund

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
import com.welnovik.data.dataSource.remote.fund.model.FundTurnoverDto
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
import com.welnovik.data.dataSource.remote.fund.model.TransactionsDto
import com.welnovik.data.dataSource.remote.fund.model.UploadReceiptDto
import com.welnovik.data.dataSource.remote.fund.model.UserInfoInFundDto
import com.welnovik.data.dataSource.remote.fund.model.VerifyCancelOrderRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifyPaymentRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifySellRequestBody
import com.welnovik.data.dataSource.remote.fund.model.VerifySellRequestDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.invest.model.MarketInfoDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FundApi {
    @GET("fund/api/v1/fund/agreement-state/{fundId}/")
    suspend fun fetchFundAgreement(
        @Path("fundId") fundId: String
    ): FundAgreementDto

    @GET("fund/api/v1/assets/{id}/")
    suspend fun fetchFundAssetComposition(
        @Path("id") id: String
    ): List<FundAssetDto>

    @GET("fund/api/v1/bank_accounts/{id}/")
    suspend fun fetchFundBankAccounts(
        @Path("id") id: String
    ): List<FundBankAccountItemDto>

    @GET("fund/api/v1/evidence/{fundId}/")
    suspend fun fetchFundCertificate(
        @Path("fundId") fundId: String
    ): FundCertificateDto

    @GET("fund/api/v1/change-broker/state/{fundId}/")
    suspend fun fetchFundChangeBrokerState(
        @Path("fundId") fundId: String
    ): ChangeBrokerStateDto

    /**
     * Both interval parameters are required query strings, sent as time_interval and
     * time_interval_type.
     */
    @GET("fund/api/v2/info/chart/{id}/")
    suspend fun fetchFundChartInfo(
        @Path("id") id: String,
        @Query("time_interval") timeInterval: String,
        @Query("time_interval_type") timeIntervalType: String,
    ): List<FundChartItemDto>

    @GET("fund/api/v1/user_fund/{id}/")
    suspend fun fetchFundDetailById(
        @Path("id") id: String
    ): FundDetailDto

    @GET("fund/api/v1/fund/dividend/{fundId}/")
    suspend fun fetchFundDivideRevenueHistory(
        @Path("fundId") fundId: String
    ): List<FundDivideRevenueDto>

    @GET("fund/api/v1/info/funds/")
    suspend fun fetchFundList(): List<FundItemDto>

    /**
     * Paging here uses page_size, while fetchOrderList and fetchTransactionList send size.
     */
    @GET("fund/api/v1/turnover/{fundId}/")
    suspend fun fetchFundTurnovers(
        @Path("fundId") fundId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): FundTurnoverDto

    @GET("general/api/v2/navigation/")
    suspend fun fetchHomeNavigation(): List<HomeNavigationItemDto>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments of the base URL. The same holds for the cancel, cancel-verify and sell-verify
     * endpoints below.
     */
    @GET("/fund/api/v1/market/asset-info/")
    suspend fun fetchMarketInfo():List<MarketInfoDto>

    @GET("fund/api/v2/order/{orderId}/")
    suspend fun fetchOrderDetail(
        @Path("orderId") orderId: String,
    ): OrderDetailDto

    /**
     * Retrofit leaves out any query parameter whose value is null, so fund, status and
     * service_type are sent only when given. FundAndBankHistoryPagingSource sets status and
     * service_type and passes type and service_tracking_code as null.
     */
    @GET("fund/api/v2/orders/")
    suspend fun fetchOrderList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: String?,
        @Query("fund") fundId: String? = null,
        @Query("service_tracking_code") serviceTrackingCode: String?,
        @Query("status") status: String? = null,
        @Query("service_type") serviceType: String? = null,
    ): OrderListDto

    @GET("fund/api/v1/pending-orders-count/")
    suspend fun fetchPendingOrdersCount(): PendingOrderCountDto

    @GET("fund/api/v1/reinvest-inquiry/{id}/")
    suspend fun fetchProfileSharingInfo(
        @Path("id") id: String
    ):  ProfitSharingInfoDto

    /**
     * A null filter is left out of the query.
     */
    @GET("fund/api/v1/transactions/")
    suspend fun fetchTransactionList(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("filter") filter: String?,
    ): TransactionsDto

    @GET("fund/api/v1/user-fund-detail/{fundId}/")
    suspend fun fetchUserInfoInFund(
        @Path("fundId") fundId: String
    ): UserInfoInFundDto

    /**
     * Takes the same PaymentRequestBody as sendPaymentRequest, but answers with
     * PaymentMethodInfoDto, the type the v2 flow gets only from verifyPaymentRequest.
     */
    @POST("fund/api/v1/payment/request/")
    suspend fun sendDirectPaymentRequest(
        @Body body: PaymentRequestBody
    ): PaymentMethodInfoDto

    @POST("fund/api/v2/payment/request/")
    suspend fun sendPaymentRequest(
        @Body body: PaymentRequestBody
    ): PaymentRequestDto

    /**
     * Returns SellRequestDto, while verifySellRequest and the v1 submitDirectSellRequest both
     * return VerifySellRequestDto.
     */
    @POST("fund/api/v2/sell/")
    suspend fun sendSellRequest(
        @Body body: SellRequestBody
    ): SellRequestDto

    /**
     * Declares no return type, so the response body is not read into any model and only a failed
     * call throws.
     */
    @POST("fund/api/v1/reinvest/{id}/")
    suspend fun setNewReinvestPercentage(
        @Path("id") id: String,
        @Body body: FundReinvestBody
    )

    /**
     * Cancellation is requested with a GET keyed only by orderId. verifyCancelOrderRequest is the
     * POST that returns CancelOrderVerifyDto.
     */
    @GET("/fund/api/v2/cancel/{orderId}/")
    suspend fun submitCancelOrderRequest(
        @Path("orderId") orderId: String,
    ): CancelOrderSubmitDto

    /**
     * With Any as the return type, the body goes to the converter without a model, so callers get
     * no typed fields.
     */
    @POST("fund/api/v1/change-broker/{fundId}/")
    suspend fun submitChangeBrokerRequest(
        @Path("fundId") fundId: String
    ): Any

    @POST("fund/api/v1/sell/")
    suspend fun submitDirectSellRequest(
        @Body body: SellRequestBody
    ): VerifySellRequestDto

    @POST("fund/api/v1/submit/receipt/{uuid}/")
    suspend fun submitReceipt(
        @Path("uuid") uuid: String,
        @Body body: SubmitReceiptBody
    ): Any

    @Multipart
    @POST("fund/api/v1/upload/receipt/{uuid}/")
    suspend fun uploadReceipt(
        @Path("uuid") uuid: String,
        @Part file: MultipartBody.Part
    ): UploadReceiptDto

    @POST("/fund/api/v2/cancel/verify/")
    suspend fun verifyCancelOrderRequest(
        @Body body: VerifyCancelOrderRequestBody
    ): CancelOrderVerifyDto

    /**
     * Takes VerifyPaymentRequestBody and returns PaymentMethodInfoDto, the same type
     * sendDirectPaymentRequest returns in one step.
     */
    @POST("fund/api/v2/payment/request/verify/")
    suspend fun verifyPaymentRequest(
        @Body body: VerifyPaymentRequestBody
    ): PaymentMethodInfoDto

    @POST("/fund/api/v2/sell/verify/")
    suspend fun verifySellRequest(
        @Body body: VerifySellRequestBody
    ): VerifySellRequestDto
}
