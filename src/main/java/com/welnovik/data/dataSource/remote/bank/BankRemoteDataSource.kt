/*
 * Declares the suspend operations the bank feature uses to reach its remote service: accounts,
 * balance, popular accounts, destination inquiry, transfers and history. Every method except
 * fetchBankTransactionHistory returns a Result that wraps a DTO, so callers branch on success or
 * failure instead of reading the DTO directly. The transfer calls are tied together by
 * transactionUuid. A transaction created by one of the two creation methods is later confirmed
 * with a code, has its one-time code resent, or has its receipt fetched, all through that same
 * key.
 */
package com.welnovik.data.dataSource.remote.bank

import com.welnovik.data.dataSource.remote.bank.model.AccountWithOnbDto
import com.welnovik.data.dataSource.remote.bank.model.BalanceDto
import com.welnovik.data.dataSource.remote.bank.model.BankAssetBackFundYearlyReturnDto
import com.welnovik.data.dataSource.remote.bank.model.BankCreateTransactionBody
import com.welnovik.data.dataSource.remote.bank.model.BankEditGrantDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionHistoryDto
import com.welnovik.data.dataSource.remote.bank.model.BankTransactionResendOtpDto
import com.welnovik.data.dataSource.remote.bank.model.CardSettingLinkDto
import com.welnovik.data.dataSource.remote.bank.model.IbanTransactionTypesDto
import com.welnovik.data.dataSource.remote.bank.model.InquiryDestinationAccountDto
import com.welnovik.data.dataSource.remote.bank.model.LandingAccountActivationDto
import com.welnovik.data.dataSource.remote.bank.model.PopularAccountItemDto
import com.welnovik.data.dataSource.remote.bank.model.TransactionReasonDto
import com.welnovik.data.repository.bank.BankTransactionPagingResult

/**
 * The interface contains only declarations, so which endpoint each call hits and how errors are
 * wrapped depend on the implementation.
 */
interface BankRemoteDataSource {

    suspend fun fetchAccountWithOnb(): Result<AccountWithOnbDto>
    suspend fun fetchCardSettingLinkToBank(action: String, accountUUID: String): Result<CardSettingLinkDto>
    suspend fun fetchBankAccountActivation(accountUuid: String): Result<LandingAccountActivationDto>
    suspend fun fetchOnbArchive(onbId: String): Result<LandingAccountActivationDto>
    suspend fun fetchBalance(accountUuid: String): Result<BalanceDto>
    suspend fun fetchAccountEditGrantHandler(accountUUID: String): Result<BankEditGrantDto>
    suspend fun fetchAssetBackFundYearlyReturn(): Result<BankAssetBackFundYearlyReturnDto>
    suspend fun fetchPopularAccounts(type: String): Result<List<PopularAccountItemDto>>
    /**
     * Result<Any> carries no typed payload, so callers can only tell whether the delete succeeded.
     */
    suspend fun deletePopularAccount(id: Int): Result<Any>
    suspend fun submitNewPopularAccount(accountNumber: String, type: String): Result<PopularAccountItemDto>
    suspend fun fetchIbanTransactionTypes(amount: String, iban: String): Result<IbanTransactionTypesDto>
    suspend fun fetchTransactionReason(): Result<TransactionReasonDto>
    suspend fun inquiryDestinationAccount(accountNumber: String, entryType: String): Result<InquiryDestinationAccountDto>

    /**
     * Confirmation returns the same BankTransactionDto type as creation, so one model describes a
     * transaction both before and after the code is submitted.
     */
    suspend fun submitBankTransactionConfirmation(
        transactionUuid: String,
        code: String
    ): Result<BankTransactionDto>

    suspend fun submitBankTransactionResendOtpRequest(
        transactionUuid: String
    ): Result<BankTransactionResendOtpDto>

    suspend fun submitBankTransactionCreation(
        transactionType: String,
        accountUuid: String,
        body: BankCreateTransactionBody
    ): Result<BankTransactionDto>

    /**
     * This has the same parameters as submitBankTransactionCreation, so the caller chooses the
     * IBAN path by which method it calls.
     */
    suspend fun submitBankTransactionCreationForIban(
        transactionType: String,
        accountUuid: String,
        body: BankCreateTransactionBody
    ): Result<BankTransactionDto>

    /**
     * This returns BankTransactionPagingResult directly rather than a Result, so its failures are
     * reported through that type. fromDate and toDate default to null and can be left out.
     */
    suspend fun fetchBankTransactionHistory(
        accountUuid: String,
        pageSize: Int,
        page: Int,
        fromDate: String? = null,
        toDate: String? = null
    ): BankTransactionPagingResult

    suspend fun fetchBankTransactionReceipt(
        transactionUuid: String
    ): Result<BankTransactionDto>


/**
 * With the defaults, a call that passes only accountUuid asks for page 1 with a page size of 5.
 */
suspend fun fetchTransactionHistory(
        accountUuid: String,
        pageSize: Int = 5,
        page: Int = 1
    ): Result<BankTransactionHistoryDto>
}
