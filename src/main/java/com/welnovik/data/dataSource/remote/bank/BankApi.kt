/*
 * Declares the Retrofit service for bank endpoints, where each suspend method makes one HTTP call.
 * It fills path segments, query parameters and the JSON body from its arguments and parses the
 * response into the returned DTO. Calls cover balances and statements, favourite accounts,
 * destination inquiry, a transaction flow keyed by transaction uuid (create, resend OTP, confirm
 * OTP, receipt), card links and account landing data.
 */
package com.welnovik.data.dataSource.remote.bank

import com.welnovik.data.dataSource.remote.bank.model.AccountWithOnbDto
import com.welnovik.data.dataSource.remote.bank.model.BalanceDto
import com.welnovik.data.dataSource.remote.bank.model.BankAssetBackFundYearlyReturnDto
import com.welnovik.data.dataSource.remote.bank.model.BankCreateTransactionBody
import com.welnovik.data.dataSource.remote.bank.model.BankEditGrantDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionConfirmationBody
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionHistoryDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionResendOtpDto
import com.welnovik.data.dataSource.remote.bank.model.CardSettingLinkDto
import com.welnovik.data.dataSource.remote.bank.model.DeletePopularAccountDto
import com.welnovik.data.dataSource.remote.bank.model.IbanTransactionTypeBody
import com.welnovik.data.dataSource.remote.bank.model.IbanTransactionTypesDto
import com.welnovik.data.dataSource.remote.bank.model.InquiryDestinationAccountBody
import com.welnovik.data.dataSource.remote.bank.model.InquiryDestinationAccountDto
import com.welnovik.data.dataSource.remote.bank.model.LandingAccountActivationDto
import com.welnovik.data.dataSource.remote.bank.model.NewPopularBankAccountBody
import com.welnovik.data.dataSource.remote.bank.model.PopularAccountItemDto
import com.welnovik.data.dataSource.remote.bank.model.TransactionReasonDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates the implementation, each call must run inside a coroutine, and a non-2xx
 * response makes the call throw HttpException instead of returning.
 */
interface BankApi {
    /**
     * Retrofit URL-encodes the uuid before placing it in the path.
     */
    @GET("bank/api/v1/account/balance/{account_uuid}/")
    suspend fun fetchBalance(@Path("account_uuid") accountUuid: String): BalanceDto

    /**
     * Paging works by page number and page size. Retrofit drops null query values, so leaving
     * fromDate and toDate at their null defaults sends no date filter.
     */
    @GET("bank/api/v1/account/statement/{account_uuid}/")
    suspend fun fetchTransactionHistory(
        @Path("account_uuid") accountUuid: String,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int,
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null
    ): BankTransactionHistoryDto

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * part of the base URL, and the same holds for the other paths that start with a slash.
     */
    @GET("/bank/api/v1/account/accounts-with-onb/")
    suspend fun fetchAccountWithOnb(): AccountWithOnbDto

    /**
     * type is a path segment, and the response is a bare JSON array.
     */
    @GET("bank/api/v1/fav-account/list/{type}/")
    suspend fun fetchPopularAccounts(@Path("type") type: String): List<PopularAccountItemDto>

    /**
     * Favourite accounts are deleted by an Int id rather than a string uuid.
     */
    @DELETE("bank/api/v1/fav-account/{id}/")
    suspend fun deletePopularAccount(@Path("id") id: Int): DeletePopularAccountDto


    /**
     * Parses into the same LandingAccountActivationDto as fetchBankAccountActivation, but this
     * call is keyed by an onb id instead of an account uuid.
     */
    @GET("/bank/api/v1/account/onb-archive/{onb_id}/")
    suspend fun fetchOnbArchive(
        @Path("onb_id") onbId: String
    ): LandingAccountActivationDto

    @GET("/bank/api/v1/account/landing/account-activation/{account_uuid}/")
    suspend fun fetchBankAccountActivation(
        @Path("account_uuid") accountUuid: String
    ): LandingAccountActivationDto

    /**
     * Returns the new entry in the same shape as the items from fetchPopularAccounts.
     */
    @POST("bank/api/v1/fav-account/")
    suspend fun submitNewPopularAccount(@Body body: NewPopularBankAccountBody): PopularAccountItemDto

    /**
     * entryType fills the {type} segment, so the same body type is posted to a separate inquiry
     * path for each type.
     */
    @POST("bank/api/v1/inquiry/inquiry-destination/{type}/")
    suspend fun inquiryDestinationAccount(
        @Path("type") entryType: String,
        @Body body: InquiryDestinationAccountBody
    ): InquiryDestinationAccountDto

    /**
     * Two path segments choose the transaction kind and the source account, and the result has the
     * same BankTransactionDto type that confirmation and receipt return.
     */
    @POST("bank/api/v1/transaction/{transaction_type}/{account_uuid}/")
    suspend fun submitBankTransactionCreation(
        @Path("transaction_type") transactionType: String,
        @Path("account_uuid") accountUuid: String,
        @Body body: BankCreateTransactionBody
    ): BankTransactionDto

    /**
     * Uses GET with no body, so the transaction uuid is the only input.
     */
    @GET("bank/api/v1/transaction/resend-otp/{transaction_uuid}/")
    suspend fun submitBankTransactionResendOtpRequest(
        @Path("transaction_uuid") transactionUuid: String
    ): BankTransactionResendOtpDto

    /**
     * Posts the OTP confirmation body for the transaction named by transactionUuid.
     */
    @POST("bank/api/v1/transaction/confirm-otp/{transaction_uuid}/")
    suspend fun submitBankTransactionConfirmation(
        @Path("transaction_uuid") transactionUuid: String,
        @Body body: BankTransactionConfirmationBody
    ): BankTransactionDto

    @GET("bank/api/v1/transaction/receipt/{transaction_uuid}/")
    suspend fun fetchBankTransactionReceipt(@Path("transaction_uuid") transactionUuid: String): BankTransactionDto

    //card to bank
    @GET("bank/api/v1/card/{action}/{uuid}/")
    suspend fun fetchCardSettingLinkToBank(
        @Path("action") action: String,
        @Path("uuid") accountUUID: String
    ): CardSettingLinkDto

    /**
     * Despite its fetch name, this is a POST that sends IbanTransactionTypeBody as JSON.
     */
    @POST("bank/api/v1/inquiry/transfer/")
    suspend fun fetchIbanTransactionTypes(
        @Body body: IbanTransactionTypeBody
    ): IbanTransactionTypesDto

    @GET("/bank/api/v1/account/landing/edit-grant/{account_uuid}/")
    suspend fun fetchAccountEditGrantHandler(@Path("account_uuid") accountUUID: String): BankEditGrantDto

    /**
     * Takes no parameters, so every call requests the same resource.
     */
    @GET("bank/api/v1/transaction/transaction-reason/")
    suspend fun fetchTransactionReason(): TransactionReasonDto

    @GET("/bank/api/v1/asset-back/yearly-return/")
    suspend fun fetchAssetBackFundYearlyReturn(): BankAssetBackFundYearlyReturnDto
}
