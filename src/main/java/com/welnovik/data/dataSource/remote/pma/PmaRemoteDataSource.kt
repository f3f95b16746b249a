/*
 * Wraps the PMA endpoints behind signatures that return Kotlin Result, so callers handle failure
 * as a value instead of catching exceptions from the API layer. Most methods mirror one PmaApi
 * call with the same identifiers and DTO types. The receipt methods take plain inputs instead of
 * request objects.
 */
package com.welnovik.data.dataSource.remote.pma

import android.net.Uri
import com.welnovik.data.dataSource.remote.fund.model.PaymentMethodInfoDto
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
import retrofit2.http.Body

interface PmaRemoteDataSource {
    suspend fun fetchUserPmaInfo(): Result<List<UserPmaInfoItemDto>>

    suspend fun fetchPmaPlanById(id: String): Result<PmaPlanDetailDto>

    suspend fun fetchPmaDetail(id: String): Result<PmaDetailDto>

    suspend fun fetchPmaStatus(id: String): Result<PmaStatusDto>

    suspend fun fetchPmaPlans(): Result<List<PmaPlanItemDto>>

    suspend fun fetchPmaDepositPaymentMethods(
        @Body body: PmaDepositRequestBody
    ): Result<PaymentMethodInfoDto>

    suspend fun fetchPmaBankAccounts(): Result<PmaBankAccountsDto>

    suspend fun fetchPmaTransactions(pmaId: String): Result<PmaTransactionDto>

    suspend fun fetchPmaAssets(pmaId: String): Result<PmaAssetsDto>

    suspend fun fetchPmaAssetComposition(
        id: String
    ): Result<List<PmaAssetCompositionItemDto>>

    suspend fun fetchPmaHistoryDetails(
        prx: String,
    ): Result<PmaHistoryDetailsDto>

    /**
     * Takes a content Uri rather than a multipart part, so an implementation must read the image
     * and build the part itself.
     */
    suspend fun uploadReceipt(uuid: String, imageUri: Uri): Result<Any>
    /**
     * Takes the receipt fields separately, and an implementation assembles them into the request
     * body for the given uuid; amount is a Long, so fractional amounts cannot be passed.
     */
    suspend fun submitReceipt(uuid: String, amount: Long, bankAccount: String, date: String, trackingNumber: String): Result<Any>

}
