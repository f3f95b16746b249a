/*
 * Implements the bank repository by passing each call to the injected remote data source and
 * turning its response into a UI model with asUiModel. The class holds no state besides that data
 * source. Because Result.map only touches a success value, a failed remote call comes back as the
 * same failure. List endpoints first unwrap a container field (items or reasonList), then map each
 * element. Only transaction creation has its own logic: it picks an IBAN or card request body from
 * two flags.
 */
package com.welnovik.data.repository.bank

import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSource
import com.welnovik.data.dataSource.remote.bank.model.BankCreateTransactionBody
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionCreationBody
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionResendOtpUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.repository.bank.model.CardSettingLinkUiModel
import com.welnovik.domain.repository.bank.model.IbanTransactionTypesItemUiModel
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.domain.repository.bank.model.TransactionReasonItemUiModel

import javax.inject.Inject

class BankRepositoryImpl @Inject constructor(private val remoteDataSource: BankRemoteDataSource) : BankRepository {
    /**
     * Result.map does not catch exceptions, so an exception thrown inside asUiModel propagates to
     * the caller instead of becoming a failed Result.
     */
    override suspend fun fetchAccountWithOnb(): Result<AccountWithOnbUiModel> = remoteDataSource.fetchAccountWithOnb().map { it.asUiModel() }
    override suspend fun fetchOnbArchive(onbId: String): Result<LandingAccountActivationUiModel> = remoteDataSource.fetchOnbArchive(onbId).map { it.asUiModel() }
    override suspend fun fetchBankAccountActivation(accountUuid: String): Result<LandingAccountActivationUiModel> = remoteDataSource.fetchBankAccountActivation(accountUuid).map { it.asUiModel() }
    override suspend fun fetchBalance(accountUuid: String): Result<BalanceUiModel> = remoteDataSource.fetchBalance(accountUuid).map { it.asUiModel() }
    /**
     * pageSize and page go to the remote call unchanged. Only the response's items list is read,
     * so an empty page yields a successful empty list.
     */
    override suspend fun fetchTransactionHistory(accountUuid: String, pageSize: Int, page: Int): Result<List<BankTransactionItemUiModel>> = remoteDataSource.fetchTransactionHistory(accountUuid, pageSize, page).map { dto -> dto.items.map { item -> item.asUiModel() } }
    override suspend fun inquiryDestinationAccount(accountNumber: String, entryType: String): Result<InquiryDestinationAccountUiModel> = remoteDataSource.inquiryDestinationAccount(accountNumber, entryType).map { it.asUiModel() }
    /**
     * The remote result is already a list here, so each element is mapped directly with no
     * container to unwrap.
     */
    override suspend fun fetchPopularAccounts(type: String): Result<List<PopularAccountItemUiModel>> = remoteDataSource.fetchPopularAccounts(type).map { list -> list.map { item -> item.asUiModel() } }
    override suspend fun submitNewPopularAccount(accountNumber: String, type: String): Result<PopularAccountItemUiModel> = remoteDataSource.submitNewPopularAccount(accountNumber, type).map { it.asUiModel() }
    /**
     * isInternal only matters when isIban is true. For example, isIban=true and isInternal=false
     * sends iban=body.destination and destination=null. isIban=true and isInternal=true sends
     * iban=null and destination=body.iban.
     */
    override suspend fun submitBankTransactionCreation(transactionType: String, accountUuid: String, body: BankTransactionCreationBody, isIban: Boolean, isInternal: Boolean): Result<BankTransactionUiModel> {
        // Internal IBAN transfers send the body's iban as the destination
        val completeBody: BankCreateTransactionBody = if (isIban) {
            // Exactly one of iban and destination is set. The reason code is sent only on this
            // IBAN path.
            BankCreateTransactionBody.BankCreateIbanTransactionBody(amount = body.amount, iban = if (isInternal) null else body.destination, description = body.description, is_fav = body.isFav, destination = if (isInternal) body.iban else null, reason = body.reason)
        } else {
            // Card transfers ignore isInternal, body.iban and body.reason, and the destination is
            // sent unchanged.
            BankCreateTransactionBody.BankCreateCardTransactionBody(amount = body.amount, destination = body.destination, description = body.description, is_fav = body.isFav)
        }
        // transactionType and accountUuid are passed through unchanged; only the body is rebuilt
        // from the domain model.
        return remoteDataSource.submitBankTransactionCreation(transactionType, accountUuid, completeBody).map { dto -> dto.asUiModel() }
    }

    override suspend fun submitBankTransactionResendOtpRequest(transactionUuid: String): Result<BankTransactionResendOtpUiModel> = remoteDataSource.submitBankTransactionResendOtpRequest(transactionUuid).map { it.asUiModel() }
    override suspend fun submitBankTransactionConfirmation(transactionUuid: String, code: String): Result<BankTransactionUiModel> = remoteDataSource.submitBankTransactionConfirmation(transactionUuid, code).map { it.asUiModel() }
    /**
     * Reasons come from the response's reasonList field. Each entry is mapped in order, so an
     * empty list gives a successful empty result.
     */
    override suspend fun fetchTransactionReason(): Result<List<TransactionReasonItemUiModel>> = remoteDataSource.fetchTransactionReason().map { dto -> dto.reasonList.map { item -> item.asUiModel() } }
    /**
     * amount is a String and is forwarded as given, with no numeric parsing or formatting here.
     */
    override suspend fun fetchIbanTransactionTypes(amount: String, iban: String): Result<List<IbanTransactionTypesItemUiModel>> = remoteDataSource.fetchIbanTransactionTypes(amount, iban).map { dto -> dto.items.map { item -> item.asUiModel() } }
    override suspend fun fetchBankTransactionReceipt(transactionUuid: String): Result<BankTransactionUiModel> = remoteDataSource.fetchBankTransactionReceipt(transactionUuid).map { it.asUiModel() }
    /**
     * No conversion is applied: the data source's Result<Any> is returned as is, and the id is an
     * Int rather than a string.
     */
    override suspend fun deletePopularAccount(id: Int): Result<Any> = remoteDataSource.deletePopularAccount(id)
    override suspend fun fetchCardSettingLinkToBank(action: String, accountUUID: String): Result<CardSettingLinkUiModel> = remoteDataSource.fetchCardSettingLinkToBank(action, accountUUID).map { it.asUiModel() }
    override suspend fun fetchAssetBackFundYearlyReturn(): Result<BankAssetBackFundYearlyReturnUiModel> = remoteDataSource.fetchAssetBackFundYearlyReturn().map { it.asUiModel() }
    /**
     * Only editGrantLink is kept from the response. It is nullable, so the call can succeed with a
     * null link, and callers must handle that separately from a failure.
     */
    override suspend fun fetchAccountEditGrantHandler(accountUuid: String): Result<String?> = remoteDataSource.fetchAccountEditGrantHandler(accountUuid).map { it.editGrantLink }
}
