/*
 * Runs each call to the injected BankApi on the I/O dispatcher and turns whatever that call throws
 * into a returned value instead of letting it propagate. Most methods return a Kotlin Result built
 * by runCatching. fetchBankTransactionHistory instead maps the outcome to
 * BankTransactionPagingResult.Success or Failure. Some methods first build a request body from
 * plain string arguments and then switch context to send it. The class keeps no state besides its
 * two constructor dependencies, so its methods have no required call order.
 */
package com.welnovik.data.dataSource.remote.bank

import com.welnovik.data.dataSource.di.IoDispatcher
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
import com.welnovik.data.dataSource.remote.bank.model.IbanTransactionTypeBody
import com.welnovik.data.dataSource.remote.bank.model.IbanTransactionTypesDto
import com.welnovik.data.dataSource.remote.bank.model.InquiryDestinationAccountBody
import com.welnovik.data.dataSource.remote.bank.model.InquiryDestinationAccountDto
import com.welnovik.data.dataSource.remote.bank.model.LandingAccountActivationDto
import com.welnovik.data.dataSource.remote.bank.model.NewPopularBankAccountBody
import com.welnovik.data.dataSource.remote.bank.model.PopularAccountItemDto
import com.welnovik.data.dataSource.remote.bank.model.TransactionReasonDto
import com.welnovik.data.repository.bank.BankTransactionPagingResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher arrives through injection under the IoDispatcher qualifier, so every network call
 * here runs on whatever dispatcher that binding supplies rather than on the caller's context.
 */
class BankRemoteDataSourceImpl @Inject constructor(
    private val bankApi: BankApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : BankRemoteDataSource {
    override suspend fun fetchAccountWithOnb(): Result<AccountWithOnbDto> =
        withContext(ioDispatcher) {
            // runCatching turns anything bankApi throws into Result.failure, so callers must
            // inspect the Result rather than catch exceptions; every other Result-returning method
            // here follows the same pattern.
            runCatching {
                bankApi.fetchAccountWithOnb()
            }
        }

    override suspend fun fetchOnbArchive(onbId: String): Result<LandingAccountActivationDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchOnbArchive(onbId)
            }
        }

    override suspend fun fetchBankAccountActivation(accountUuid: String): Result<LandingAccountActivationDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchBankAccountActivation(accountUuid)
            }
        }

    /**
     * Balance and the later single-key fetches pass accountUuid through unchanged; the data source
     * adds no validation, so an empty uuid still reaches bankApi.
     */
    override suspend fun fetchBalance(accountUuid: String): Result<BalanceDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchBalance(accountUuid)
            }
        }

    /**
     * Calls bankApi.fetchTransactionHistory with three positional arguments and no date range,
     * unlike fetchBankTransactionHistory below, which passes fromDate and toDate by name.
     */
    override suspend fun fetchTransactionHistory(
        accountUuid: String,
        pageSize: Int,
        page: Int,
    ): Result<BankTransactionHistoryDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchTransactionHistory(accountUuid, pageSize, page)
            }
        }

    override suspend fun fetchBankTransactionHistory(
        accountUuid: String,
        pageSize: Int,
        page: Int,
        fromDate: String?,
        toDate: String?,
    ): BankTransactionPagingResult =
        withContext(ioDispatcher) {
            // Only Exception is caught, so Errors still escape. The exception itself is discarded:
            // if page 3 fails for any reason, the caller receives the bare Failure object with no
            // cause attached.
            try {
                val dto =
                    bankApi.fetchTransactionHistory(
                        accountUuid = accountUuid,
                        pageSize = pageSize,
                        page = page,
                        fromDate = fromDate,
                        toDate = toDate,
                    )
                // The DTO is wrapped unchanged; any mapping to domain data happens in the caller.
                BankTransactionPagingResult.Success(dto)
            } catch (e: Exception) {
                BankTransactionPagingResult.Failure
            }
        }

    override suspend fun inquiryDestinationAccount(
        accountNumber: String,
        entryType: String,
    ): Result<InquiryDestinationAccountDto> {
        // Only accountNumber travels in the body, as destination. entryType goes to bankApi as a separate
        // argument. The body is built before the dispatcher switch because building it does no
        // I/O.
        val body = InquiryDestinationAccountBody(destination = accountNumber)
        return withContext(ioDispatcher) {
            runCatching {
                bankApi.inquiryDestinationAccount(entryType, body)
            }
        }
    }

    override suspend fun fetchPopularAccounts(type: String): Result<List<PopularAccountItemDto>> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchPopularAccounts(type)
            }
        }

    /**
     * Unlike inquiryDestinationAccount, both arguments go into the body here, and bankApi receives
     * only that body.
     */
    override suspend fun submitNewPopularAccount(
        accountNumber: String,
        type: String,
    ): Result<PopularAccountItemDto> {
        val body = NewPopularBankAccountBody(accountNumber = accountNumber, type = type)
        return withContext(ioDispatcher) {
            runCatching {
                bankApi.submitNewPopularAccount(body)
            }
        }
    }

    /**
     * transactionType and accountUuid travel as separate arguments beside the caller-built body,
     * which this method passes on without copying or changing.
     */
    override suspend fun submitBankTransactionCreation(
        transactionType: String,
        accountUuid: String,
        body: BankCreateTransactionBody,
    ): Result<BankTransactionDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.submitBankTransactionCreation(
                    transactionType = transactionType,
                    accountUuid = accountUuid,
                    body = body,
                )
            }
        }

    /**
     * At this layer the IBAN variant makes the identical bankApi.submitBankTransactionCreation
     * call with the same three arguments, so it behaves exactly like
     * submitBankTransactionCreation.
     */
    override suspend fun submitBankTransactionCreationForIban(
        transactionType: String,
        accountUuid: String,
        body: BankCreateTransactionBody,
    ): Result<BankTransactionDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.submitBankTransactionCreation(
                    transactionType = transactionType,
                    accountUuid = accountUuid,
                    body = body,
                )
            }
        }

    /**
     * Only the transaction uuid is sent; no body is built for a resend.
     */
    override suspend fun submitBankTransactionResendOtpRequest(
        transactionUuid: String,
    ): Result<BankTransactionResendOtpDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.submitBankTransactionResendOtpRequest(transactionUuid)
            }
        }

    override suspend fun submitBankTransactionConfirmation(
        transactionUuid: String,
        code: String,
    ): Result<BankTransactionDto> {
        // The body carries only the code, and transactionUuid is passed to bankApi as its own
        // argument.
        val body = BankTransactionConfirmationBody(code = code)
        return withContext(ioDispatcher) {
            runCatching {
                bankApi.submitBankTransactionConfirmation(transactionUuid, body)
            }
        }
    }

    override suspend fun fetchTransactionReason(): Result<TransactionReasonDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchTransactionReason()
            }
        }

    override suspend fun fetchIbanTransactionTypes(
        amount: String,
        iban: String,
    ): Result<IbanTransactionTypesDto> {
        // amount stays a String and goes into the body unparsed, so any numeric format checking is
        // left to the server or the caller.
        val body = IbanTransactionTypeBody(amount = amount, iban = iban)
        return withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchIbanTransactionTypes(body)
            }
        }
    }

    /**
     * The receipt comes back as the same BankTransactionDto type that creation and confirmation
     * return.
     */
    override suspend fun fetchBankTransactionReceipt(
        transactionUuid: String,
    ): Result<BankTransactionDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchBankTransactionReceipt(transactionUuid)
            }
        }

    /**
     * The response is typed Any, so callers can learn only success or failure from it. The
     * popular-account id here is an Int, while other keys in this class are Strings.
     */
    override suspend fun deletePopularAccount(id: Int): Result<Any> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.deletePopularAccount(id)
            }
        }

    /**
     * action and accountUUID are passed positionally, so their order must match
     * bankApi.fetchCardSettingLinkToBank's parameter order.
     */
    override suspend fun fetchCardSettingLinkToBank(
        action: String,
        accountUUID: String,
    ): Result<CardSettingLinkDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchCardSettingLinkToBank(action, accountUUID)
            }
        }

    /**
     * Takes no account key, unlike the account-scoped fetches around it.
     */
    override suspend fun fetchAssetBackFundYearlyReturn(): Result<BankAssetBackFundYearlyReturnDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchAssetBackFundYearlyReturn()
            }
        }

    /**
     * Like the other fetches, this passes accountUUID straight through and wraps any failure in
     * the Result.
     */
    override suspend fun fetchAccountEditGrantHandler(
        accountUUID: String,
    ): Result<BankEditGrantDto> =
        withContext(ioDispatcher) {
            runCatching {
                bankApi.fetchAccountEditGrantHandler(accountUUID)
            }
        }
}
