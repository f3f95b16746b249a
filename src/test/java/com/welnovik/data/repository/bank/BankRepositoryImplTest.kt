/*
 * Exercises BankRepositoryImpl end to end over real HTTP. The repository wraps
 * BankRemoteDataSourceImpl, which calls a BankApi built from NetworkModule and aimed at the base
 * URL where StubBackend listens. Every test runs inside runBlocking and unwraps each Result with
 * getOrThrow, so any failed call fails the test with its exception. Refused calls are checked with
 * isFailure instead of being unwrapped. The transfer test needs this order: create, read the
 * statement, refuse a wrong code, then confirm.
 */
package com.welnovik.data.repository.bank

import android.app.Application
import com.welnovik.data.dataSource.di.NetworkModule
import com.welnovik.data.dataSource.remote.bank.BankApi
import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSourceImpl
import com.welnovik.domain.repository.bank.model.BankTransactionCreationBody
import com.welnovik.stub.backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: a refused call's coroutine stack recovery loads android.os.Build, which outside the sandbox fails
// and leaves Build unusable for every Robolectric test after it in the JVM
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankRepositoryImplTest {

    /**
     * JUnit builds a new instance for each test method, so this initializer starts a backend for
     * every test.
     */
    private val backend = StubBackend.start()

    /**
     * Dispatchers.IO is handed to the data source as its dispatcher; runBlocking in each test
     * waits for the work sent there.
     */
    private val repository = BankRepositoryImpl(
        BankRemoteDataSourceImpl(
            NetworkModule.provideGeneralRetrofit(
                OkHttpClient(),
                NetworkModule.provideMoshiConvertorFactory(
                    NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())
                ),
                NetworkModule.provideBaseUrl(),
            ).create(BankApi::class.java),
            Dispatchers.IO,
        ),
    )

    /**
     * Runs after every test, including failed ones, so no backend outlives the test that started
     * it.
     */
    @After
    fun stopBackend() = backend.stop()

    @Test
    fun cardTransferLandsInStatementAndWrongCodeIsRefused() = runBlocking {
        // A card transfer, so the submission below passes "card" with both isIban and isInternal
        // false.
        val body = BankTransactionCreationBody(amount = 250_000, destination = "6037991234567890", description = "rent", isFav = false)
        val transaction = repository.submitBankTransactionCreation("card", "acc-1", body, isIban = false, isInternal = false).getOrThrow()
        // Reads page 1 with page size 5 and takes the first entry, which the assertions treat as
        // the newest statement item.
        suspend fun latest() = repository.fetchTransactionHistory("acc-1", pageSize = 5, page = 1).getOrThrow().first()
        val before = latest()

        // A wrong code is refused and leaves the statement as it was; the right one lands the transfer and its amount
        // comes off the balance
        val uuid = requireNotNull(transaction.transactionUuid)
        // A wrong code must come back as a failed Result rather than throw. The statement read
        // right after it must equal the one taken before.
        assertTrue(repository.submitBankTransactionConfirmation(uuid, "000000").isFailure)
        assertEquals(before, latest())
        assertTrue(repository.submitBankTransactionConfirmation(uuid, "123456").isSuccess)
        // Comparing a two-item list checks the amount and the type of the newest entry in one
        // assertion.
        assertEquals(listOf(250_000L, "WITHDRAW"), latest().let { listOf(it.amount, it.type) })
        // 1_250_000 is 1_500_000, the balance bankTabReadsAccountsBalanceAndEditGrant expects,
        // less the 250_000 transfer.
        assertEquals(1_250_000L, repository.fetchBalance("acc-1").getOrThrow().balance)
    }
    @Test
    fun bankTabReadsAccountsBalanceAndEditGrant() = runBlocking {
        // Uses the UUID of the first account that fetchAccountWithOnb lists, so the balance and
        // grant calls ask about an account the backend knows.
        val account = repository.fetchAccountWithOnb().getOrThrow().accounts.first().accountUuid
        assertEquals(1_500_000L, repository.fetchBalance(account).getOrThrow().balance)
        // The grant result is nullable. !! turns a null into an exception that fails the test, and
        // the prefix check only asserts that the value looks like a URL.
        assertTrue(repository.fetchAccountEditGrantHandler(account).getOrThrow()!!.startsWith("http"))
    }

    @Test
    fun aFavouriteAccountIsAddedToTheListAndDeletedFromIt() = runBlocking {
        // The added entry's id is what the list checks below match on, together with the stored
        // card number.
        val added = repository.submitNewPopularAccount("6037991234567890", "CARD").getOrThrow()
        assertTrue(repository.fetchPopularAccounts("CARD").getOrThrow().any { it.id == added.id && it.favValue == "6037991234567890" })

        // The delete is judged by two things: the call must succeed, and the id must be absent
        // from a fresh list fetch.
        assertTrue(repository.deletePopularAccount(added.id).isSuccess)
        assertTrue(repository.fetchPopularAccounts("CARD").getOrThrow().none { it.id == added.id })
    }

    @Test
    fun transferReceiptIsRead() = runBlocking {
        // The receipt for tx-1 must carry the amount 150_000.
        assertEquals(150_000, repository.fetchBankTransactionReceipt("tx-1").getOrThrow().amount)
    }

    @Test
    fun assetBackYearlyReturnIsRead() = runBlocking {
        // A delta of 0.0 demands exactly 12.5.
        assertEquals(12.5, repository.fetchAssetBackFundYearlyReturn().getOrThrow().yearlyReturnAmount, 0.0)
    }

    @Test
    fun cardSettingActionGivesTheBanksLink() = runBlocking {
        // The "block" action on acc-1 must return a redirect link that begins with http.
        assertTrue(repository.fetchCardSettingLinkToBank("block", "acc-1").getOrThrow().redirectLink.startsWith("http"))
    }
}
