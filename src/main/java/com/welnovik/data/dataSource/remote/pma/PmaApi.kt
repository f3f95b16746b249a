/*
 * Declares the Retrofit endpoints for PMA portfolios. They list the user's portfolios and plans,
 * read one portfolio's returns, status, transactions, assets and composition, fetch deposit
 * payment methods and bank accounts, and send a receipt. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's path. Every method suspends and returns a plain body type,
 * so Retrofit throws on a non-2xx response and callers see failures as exceptions.
 */
package com.welnovik.data.dataSource.remote.pma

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
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface PmaApi {

    @GET("pma/api/v1/portfolio/all/")
    suspend fun fetchUserPmaInfo(): List<UserPmaInfoItemDto>

    @GET("pma/api/v1/portfolio/plan/{id}")
    suspend fun fetchPmaPlanById(
        @Path("id") id: String,
    ): PmaPlanDetailDto

    @GET("pma/api/v1/portfolio/mwrr/{id}/")
    suspend fun fetchPmaDetail(
        @Path("id") id: String,
    ): PmaDetailDto

    @GET("pma/api/v1/portfolio/summary-status/{id}/")
    suspend fun fetchPmaStatus(
        @Path("id") id: String
    ): PmaStatusDto

    @GET("pma/api/v1/portfolio/plans/")
    suspend fun fetchPmaPlans(): List<PmaPlanItemDto>

    /**
     * Uses POST despite its fetch name because the PmaDepositRequestBody has to travel as the
     * request body.
     */
    @POST("pma/api/v1/payment/")
    suspend fun fetchPmaDepositPaymentMethods(
        @Body body: PmaDepositRequestBody
    ): PaymentMethodInfoDto

    @GET("pma/api/v1/bank_accounts/")
    suspend fun fetchPmaBankAccounts(): PmaBankAccountsDto

    /**
     * The query string is fixed in the path, so this asks for page 1 with up to 100 transactions
     * and never a later page.
     */
    @GET("pma/api/v1/portfolio/transactions/{pmaId}/?page=1&size=100")
    suspend fun fetchPmaTransactions(
        @Path("pmaId") pmaId: String
    ): PmaTransactionDto

    /**
     * Same fixed paging as the transactions call: page 1, size 100.
     */
    @GET("pma/api/v1/portfolio/assets/{pmaId}/?page=1&size=100")
    suspend fun fetchPmaAssets(
        @Path("pmaId") pmaId: String
    ): PmaAssetsDto

    @GET("pma/api/v1/portfolio/assets-composition/{id}/")
    suspend fun fetchPmaAssetComposition(
        @Path("id") id: String
    ): List<PmaAssetCompositionItemDto>

    @GET("pma/api/v1/portfolio/pma-details/{prx}/")
    suspend fun fetchPmaHistoryDetails(
        @Path("prx") prx: String,
    ): PmaHistoryDetailsDto

    /**
     * Sent as multipart form data, with the file part built by the caller, and uses the same uuid
     * path key as submitReceipt.
     */
    @Multipart
    @POST("pma/api/v1/upload/receipt/{uuid}/")
    suspend fun uploadReceipt(
        @Path("uuid") uuid: String,
        @Part file: MultipartBody.Part
    ): UploadReceiptDto

    /**
     * Declared as Any, so the response body is not mapped to a typed model.
     */
    @POST("pma/api/v1/submit/receipt/{uuid}/")
    suspend fun submitReceipt(
        @Path("uuid") uuid: String,
        @Body body: SubmitReceiptBody
    ): Any

}
