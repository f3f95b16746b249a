package com.welnovik.data.repository.pma

import androidx.test.core.app.ApplicationProvider
import com.welnovik.data.dataSource.remote.pma.PmaApi
import com.welnovik.data.dataSource.remote.pma.PmaRemoteDataSourceImpl
import com.welnovik.data.repository.stubApi
import com.welnovik.stub.backend.StubBackend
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

    private val repository = PmaRepositoryImpl(
        PmaRemoteDataSourceImpl(stubApi<PmaApi>(), ApplicationProvider.getApplicationContext(), Dispatchers.IO),
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun plansAndMyPortfoliosAreListed() = runBlocking {
        assertEquals(listOf(100, 101), repository.fetchPmaPlans().getOrThrow().take(2).map { it.id })
        assertEquals("sample prx 1", repository.fetchUserPmaInfo().getOrThrow().first().prx)
    }

    @Test
    fun portfolioDetailHasReturnsStatusAndComposition() = runBlocking {
        assertTrue(repository.fetchPmaDetail("sample prx 1").getOrThrow().mwrrs.isNotEmpty())
        assertEquals(187_500.0, repository.fetchPmaStatus("sample prx 1").getOrThrow().profitLoss, 0.0)
        assertEquals(listOf(0.6, 0.4), repository.fetchPmaAssetComposition("sample prx 1").getOrThrow().map { it.percentage })
        assertEquals(2, repository.fetchPmaAssets("sample prx 1").getOrThrow().items.size)
    }

    @Test
    fun orderDetailListsPaymentsAndContracts() = runBlocking {
        val detail = repository.fetchPmaHistoryDetails("sample prx 1").getOrThrow()
        assertEquals(2, detail.addendumPayments.size)
        assertTrue(detail.contractsFiles.isNotEmpty())
    }

    @Test
    fun depositGivesPaymentMethodsAndTheBankAccounts() = runBlocking {
        assertEquals("TRK100231", repository.fetchPmaDepositPaymentMethods("sample prx 1", 5_000_000).getOrThrow().dsCode)
        assertEquals("IR820540102680020817909002", repository.fetchPmaBankAccounts().getOrThrow().first().iban)
    }

    @Test
    fun transactionsOfThePortfolioAreListed() = runBlocking {
        assertTrue(repository.fetchPmaTransactions("sample prx 1").getOrThrow().items.isNotEmpty())
    }
}
