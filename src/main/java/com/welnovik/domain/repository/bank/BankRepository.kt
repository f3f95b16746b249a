/*
 * Declares the bank operations used by the app as suspend functions, so they run inside
 * coroutines. Each one returns a Result, and callers read success or failure from it. Transfers
 * are created first, and the confirmation, OTP resend and receipt calls then address a transaction
 * by its UUID.
 */
package com.welnovik.domain.repository.bank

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

interface BankRepository {
    suspend fun fetchTransactionReason(): Result<List<TransactionReasonItemUiModel>>

    suspend fun fetchBalance(accountUuid: String): Result<BalanceUiModel>

    /**
     * transactionType, isIban and isInternal together select the kind of transfer sent for the
     * account.
     */
    suspend fun submitBankTransactionCreation(
        transactionType: String,
        accountUuid: String,
        body: BankTransactionCreationBody,
        isIban: Boolean,
        isInternal: Boolean
    ): Result<BankTransactionUiModel>

    suspend fun inquiryDestinationAccount(
        accountNumber: String, entryType: String
    ): Result<InquiryDestinationAccountUiModel>

    /**
     * code is the one-time code for this transaction, and submitBankTransactionResendOtpRequest
     * asks for another for the same UUID.
     */
    suspend fun submitBankTransactionConfirmation(
        transactionUuid: String, code: String
    ): Result<BankTransactionUiModel>

    suspend fun submitBankTransactionResendOtpRequest(
        transactionUuid: String
    ): Result<BankTransactionResendOtpUiModel>

    suspend fun fetchBankTransactionReceipt(transactionUuid: String): Result<BankTransactionUiModel>

    /**
     * Defaults declared here apply to every implementation, because Kotlin overrides may not
     * redeclare them. A call with no paging arguments asks for page 1 with 5 items.
     */
    suspend fun fetchTransactionHistory(
        accountUuid: String, pageSize: Int = 5, page: Int = 1
    ): Result<List<BankTransactionItemUiModel>>

    suspend fun fetchAccountWithOnb(): Result<AccountWithOnbUiModel>

    /**
     * Result<Any?> has no typed payload, so callers can only check whether the deletion succeeded.
     */
    suspend fun deletePopularAccount(id: Int): Result<Any?>

    suspend fun submitNewPopularAccount(
        accountNumber: String, type: String
    ): Result<PopularAccountItemUiModel>

    suspend fun fetchPopularAccounts(type: String): Result<List<PopularAccountItemUiModel>>

    suspend fun fetchCardSettingLinkToBank(
        action: String, accountUUID: String
    ): Result<CardSettingLinkUiModel>

    /**
     * The amount is passed as a String, not a number.
     */
    suspend fun fetchIbanTransactionTypes(
        amount: String, iban: String
    ): Result<List<IbanTransactionTypesItemUiModel>>

    suspend fun fetchAssetBackFundYearlyReturn(): Result<BankAssetBackFundYearlyReturnUiModel>

    /**
     * Both this and fetchOnbArchive yield a LandingAccountActivationUiModel, one looked up by
     * account UUID and the other by onbId.
     */
    suspend fun fetchBankAccountActivation(
        accountUuid: String
    ): Result<LandingAccountActivationUiModel>

    suspend fun fetchOnbArchive(
        onbId: String
    ): Result<LandingAccountActivationUiModel>

    /**
     * A success may still hold null, so callers must handle a missing string separately from a
     * failure.
     */
    suspend fun fetchAccountEditGrantHandler(
        accountUuid: String
    ): Result<String?>
}
