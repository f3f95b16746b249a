/*
 * Declares the data calls behind the PMA screens: details, assets, transactions, composition,
 * plans, status, bank accounts, payment methods, history, and deposit receipts. Every call is a
 * suspend function that returns a Result, so it must run in a coroutine and the caller unwraps
 * success or failure from the returned value.
 */
package com.welnovik.domain.repository.pma

import android.net.Uri
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.domain.repository.pma.model.PmaAssetsUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel

interface PmaRepository {
    suspend fun fetchPmaDetail(id: String): Result<PmaDetailUiModel>
    suspend fun fetchPmaAssets(pmaId: String): Result<PmaAssetsUiModel>
    suspend fun fetchPmaTransactions(pmaId: String): Result<PmaTransactionUiModel>
    suspend fun fetchPmaAssetComposition(id: String): Result<List<PmaAssetCompositionItemUiModel>>
    /**
     * The amount is a whole-number Long sent with prx, so the methods returned can depend on how
     * much is deposited.
     */
    suspend fun fetchPmaDepositPaymentMethods(prx: String, amount: Long): Result<PaymentMethodInfoUiModel>
    suspend fun fetchPmaHistoryDetails(prx: String): Result<PmaHistoryDetails>
    /**
     * The image is passed as an Android Uri reference rather than as bytes. The Result<Any> has no
     * typed payload, so callers can use it only to check for success.
     */
    suspend fun uploadReceipt(
        uuid: String,
        imageUri: Uri
    ): Result<Any>
    /**
     * The bank account, date and tracking number are all plain strings, so this signature fixes no
     * format for them.
     */
    suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any>
    suspend fun fetchPmaBankAccounts(): Result<List<FundBankAccountItemUiModel>>
    suspend fun fetchPmaPlans(): Result<List<PmaPlanItemUiModel>>
    /**
     * Returns the full detail for one plan by id, while fetchPmaPlans returns the list of plan
     * items.
     */
    suspend fun fetchPmaPlanById(id: String): Result<PmaPlanDetailUiModel>
    suspend fun fetchPmaStatus(id: String): Result<PmaStatusUiModel>
    suspend fun fetchUserPmaInfo(): Result<List<UserPmaInfoItemUiModel>>
}
