/*
 * Tests PmaRepositoryImpl against StubBackend over HTTP. PmaRemoteDataSourceImpl is given a PmaApi
 * from stubApi, the Robolectric application context and Dispatchers.IO, and the repository reads
 * everything through it. Most checks key off the portfolio PRX-1001, the first entry
 * fetchUserPmaInfo must list. The receipt test shows that a missing local file surfaces as a
 * failed Result, not as a thrown exception.
 */
package com.welnovik.data.repository.pma

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.welnovik.data.dataSource.remote.pma.PmaApi
import com.welnovik.data.dataSource.remote.pma.PmaRemoteDataSourceImpl
import com.welnovik.data.repository.stubApi
import com.welnovik.stub.backend.StubBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PmaRepositoryImplTest {

    private val backend = StubBackend.start()

    /**
     * The context lets the data source read local content such as the receipt URI used below.
     */
    private val repository = PmaRepositoryImpl(
        PmaRemoteDataSourceImpl(stubApi<PmaApi>(), ApplicationProvider.getApplicationContext(), Dispatchers.IO),
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun plansAndMyPortfoliosAreListed() = runBlocking {
        // Only the first two plan ids are checked, and they must appear in this order.
        assertEquals(listOf(100, 101), repository.fetchPmaPlans().getOrThrow().take(2).map { it.id })
        assertEquals("PRX-1001", repository.fetchUserPmaInfo().getOrThrow().first().prx)
    }

    @Test
    fun portfolioDetailHasReturnsStatusAndComposition() = runBlocking {
        assertTrue(repository.fetchPmaDetail("PRX-1001").getOrThrow().mwrrs.isNotEmpty())
        // profitLoss must be exactly 187_500.0, since the delta is 0.0.
        assertEquals(187_500.0, repository.fetchPmaStatus("PRX-1001").getOrThrow().profitLoss, 0.0)
        // The composition percentages are fractions, 0.6 and 0.4, which sum to 1. They are
        // compared as a list, so their order counts.
        assertEquals(listOf(0.6, 0.4), repository.fetchPmaAssetComposition("PRX-1001").getOrThrow().map { it.percentage })
        // The assets add up to the portfolio's value.
        assertEquals(1_687_500.0, repository.fetchPmaAssets("PRX-1001").getOrThrow().items.sumOf { it.totalValue }, 0.0)
    }

    @Test
    fun orderDetailListsPaymentsAndContracts() = runBlocking {
        val detail = repository.fetchPmaHistoryDetails("PRX-1001").getOrThrow()
        // The history detail must list two addendum payments and at least one contract file.
        assertEquals(2, detail.addendumPayments.size)
        assertTrue(detail.contractsFiles.isNotEmpty())
    }

    @Test
    fun depositGivesPaymentMethodsAndTheBankAccounts() = runBlocking {
        // A deposit of 5_000_000 into PRX-1001 must offer payment methods under dsCode TRK100231.
        assertEquals("TRK100231", repository.fetchPmaDepositPaymentMethods("PRX-1001", 5_000_000).getOrThrow().dsCode)
        assertEquals("IR820540102680020817909002", repository.fetchPmaBankAccounts().getOrThrow().first().iban)
    }

    @Test
    fun aReceiptImageThatIsGoneGivesAFailedUpload() = runBlocking {
        // The file path is built under the app's cache directory, but nothing is ever written
        // there. The URI therefore points at nothing, and the upload must come back as a failed
        // Result rather than throw.
        val gone = Uri.fromFile(File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "receipt.jpg"))
        assertTrue(repository.uploadReceipt("00e79dc4-7c1e-4b2a-9f31-000000000001", gone).isFailure)
    }

    @Test
    fun transactionsOfThePortfolioAreListed() = runBlocking {
        // The portfolio must have at least one transaction listed.
        assertTrue(repository.fetchPmaTransactions("PRX-1001").getOrThrow().items.isNotEmpty())
    }
}
