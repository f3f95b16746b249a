/*
 * Turns PMA results from the remote data source into domain UI models for the PmaRepository
 * contract. Each method passes its arguments to the injected PmaRemoteDataSource and applies
 * Kotlin's Result.map, so a failure passes through untouched and only a success is converted with
 * asUiModel. The class keeps no state of its own, so calls are independent of one another.
 */
package com.welnovik.data.repository.pma

import android.net.Uri
import com.welnovik.data.dataSource.remote.pma.PmaRemoteDataSource
import com.welnovik.data.dataSource.remote.pma.model.PmaDepositRequestBody
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.domain.repository.pma.model.PmaAssetsUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import javax.inject.Inject

/**
 * The data source arrives through constructor injection and is the only collaborator.
 */
class PmaRepositoryImpl @Inject constructor(
    private val remoteDataSource: PmaRemoteDataSource
) : PmaRepository {

    /**
     * A list response is converted element by element; an empty list stays empty and is still a
     * success.
     */
    override suspend fun fetchUserPmaInfo(): Result<List<UserPmaInfoItemUiModel>> =
        remoteDataSource.fetchUserPmaInfo().map { it.map { any -> any.asUiModel() } }

    override suspend fun fetchPmaPlans(): Result<List<PmaPlanItemUiModel>> =
        remoteDataSource.fetchPmaPlans().map { it.map { any -> any.asUiModel() } }

    /**
     * The id is forwarded without checks, so any validation is left to the data source.
     */
    override suspend fun fetchPmaPlanById(id: String): Result<PmaPlanDetailUiModel> =
        remoteDataSource.fetchPmaPlanById(id).map { it.asUiModel() }

    override suspend fun fetchPmaDetail(id: String): Result<PmaDetailUiModel> =
        remoteDataSource.fetchPmaDetail(id).map { it.asUiModel() }

    override suspend fun fetchPmaStatus(id: String): Result<PmaStatusUiModel> =
        remoteDataSource.fetchPmaStatus(id).map { it.asUiModel() }

    override suspend fun fetchPmaAssetComposition(id: String): Result<List<PmaAssetCompositionItemUiModel>> =
        remoteDataSource.fetchPmaAssetComposition(id).map { it.map { any -> any.asUiModel() } }

    override suspend fun fetchPmaAssets(pmaId: String): Result<PmaAssetsUiModel> =
        remoteDataSource.fetchPmaAssets(pmaId).map { it.asUiModel() }

    override suspend fun fetchPmaTransactions(pmaId: String): Result<PmaTransactionUiModel> =
        remoteDataSource.fetchPmaTransactions(pmaId).map { it.asUiModel() }

    /**
     * The prx value is passed through unchanged as the lookup key.
     */
    override suspend fun fetchPmaHistoryDetails(prx: String): Result<PmaHistoryDetails> =
        remoteDataSource.fetchPmaHistoryDetails(prx).map { it.asUiModel() }

    /**
     * Packs prx and amount into a PmaDepositRequestBody rather than passing them as separate
     * arguments; the Long amount is copied as is with no range check.
     */
    override suspend fun fetchPmaDepositPaymentMethods(
        prx: String,
        amount: Long
    ): Result<PaymentMethodInfoUiModel> =
        remoteDataSource.fetchPmaDepositPaymentMethods(
            PmaDepositRequestBody(
                prx = prx,
                amount = amount
            )
        ).map { it.asUiModel() }

    /**
     * The whole response goes through one asUiModel call, unlike the other list methods, so that
     * conversion must produce the list itself.
     */
    override suspend fun fetchPmaBankAccounts(): Result<List<FundBankAccountItemUiModel>> =
        remoteDataSource.fetchPmaBankAccounts().map { it.asUiModel() }

    /**
     * The data source's Result<Any> is returned with no mapping, so callers get no typed model.
     */
    override suspend fun uploadReceipt(
        uuid: String,
        imageUri: Uri
    ): Result<Any> =
        remoteDataSource.uploadReceipt(
            uuid,
            imageUri
        )

    /**
     * All receipt fields are forwarded in the same order to the data source, with no checks or
     * conversion here.
     */
    override suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String
    ): Result<Any> =
        remoteDataSource.submitReceipt(
            uuid,
            amount,
            bankAccount,
            date,
            trackingNumber
        )
}
