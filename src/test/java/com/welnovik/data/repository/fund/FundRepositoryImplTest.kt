/*
 * Runs FundRepositoryImpl end to end against a StubBackend. Requests go through a real Retrofit
 * FundApi built from NetworkModule's providers and a plain OkHttpClient, and charts are cached by
 * a CacheManager over an in-memory MapStorage. Each test calls the repository in the order the
 * backend flow needs, such as a sell or cancel request before its OTP check. It then checks the
 * Result values and the mapped models. The backend is stopped after every test, and the chart test
 * stops it early to show that a fetched chart is read back without the network.
 */
package com.welnovik.data.repository.fund

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.welnovik.data.dataSource.cache.CacheEntry
import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.providers.CacheStorage
import com.welnovik.data.dataSource.di.NetworkModule
import com.welnovik.data.dataSource.remote.fund.FundApi
import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSourceImpl
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemListDto
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.stub.backend.StubBackend
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FundRepositoryImplTest {

    /**
     * In-memory CacheStorage keyed by string. observe and retrieve fall back to
     * CacheStorage.nullCacheEntry() for a missing key, so the cache gets an empty entry rather
     * than null. observe emits a single snapshot, and later stores are not pushed to collectors
     * already listening.
     */
    private class MapStorage : CacheStorage<FundChartItemListDto> {
        val entries = mutableMapOf<String, CacheEntry<FundChartItemListDto>>()
        override fun observe(key: String): Flow<CacheEntry<FundChartItemListDto>> =
            flowOf(entries[key] ?: CacheStorage.nullCacheEntry())
        override suspend fun store(key: String, value: CacheEntry<FundChartItemListDto>) { entries[key] = value }
        override suspend fun retrieve(key: String) = entries[key] ?: CacheStorage.nullCacheEntry()
        override suspend fun remove(key: String) { entries.remove(key) }
        override suspend fun clear() = entries.clear()
    }

    /**
     * Started when the test instance is built, which happens before repository is created. JUnit
     * makes a new instance for each test method, so each test gets its own backend, which
     * stopBackend shuts down afterwards.
     */
    private val backend = StubBackend.start()

    /**
     * Wired by hand with the real remote data source on Dispatchers.IO and the application context
     * for content reads. Its CacheManager sits over a new MapStorage per test instance, so a chart
     * cached in one test is never seen by another.
     */
    private val repository = FundRepositoryImpl(
        FundRemoteDataSourceImpl(
            NetworkModule.provideGeneralRetrofit(
                OkHttpClient(),
                NetworkModule.provideMoshiConvertorFactory(
                    NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())
                ),
                NetworkModule.provideBaseUrl(),
            ).create(FundApi::class.java),
            ApplicationProvider.getApplicationContext(),
            Dispatchers.IO,
        ),
        PersianDateConvertorUseCase(),
        CacheManager(MapStorage(), "fund-chart-cache-key", 60_000L),
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun sellRequestShowsInOrderListAndWrongOtpIsRefused() = runBlocking {
        // The orderId of this sell (3 units of fund 12180 paid to acc-1) is what both OTP attempts
        // below refer to.
        val sell = repository.sendSellRequest(unitCount = 3, bankAccountId = "acc-1", fundId = "12180").getOrThrow()
        // The wrong code must fail first. The right code, 123456, still succeeds after it, so a
        // refused attempt leaves the order open to verification.
        assertTrue(repository.verifySellRequest(sell.orderId, "000000").isFailure)
        assertTrue(repository.verifySellRequest(sell.orderId, "123456").isSuccess)

        // No filters on the first page of up to 100 orders. first() relies on the backend listing
        // the order just placed at the head.
        val orders = repository.fetchOrderList(null, null, null, page = 1, size = 100).getOrThrow()
        val placed = orders.first()
        assertEquals("12180", placed.dsCode)
        assertEquals(3, placed.unitCount)
        assertEquals("acc-1", placed.bankAccountId)
    }

    @Test
    fun chartIsServedFromCacheOnceFetched() = runBlocking {
        // The first fetch reaches the backend and fills the cache for this fund with the monthly
        // and daily pair.
        val fetched = repository.fetchFundChartInfo("TRK100231", "monthly", "daily").getOrThrow()
        assertTrue(fetched.isNotEmpty())
        assertTrue(fetched.all { it.finalPrice != null })

        // With the backend down, the same arguments must come back equal from the cache. The
        // yearly period was never fetched, so it has no entry and fails, which shows the cached
        // entry answers only the arguments it was fetched with.
        backend.stop()
        assertEquals(fetched, repository.fetchFundChartInfo("TRK100231", "monthly", "daily").getOrThrow())
        assertTrue(repository.fetchFundChartInfo("TRK100231", "yearly", "daily").isFailure)
    }
    @Test
    fun cancelOrderIsConfirmedOnlyWithTheRightCode() = runBlocking {
        // requireNotNull fails the test with an IllegalArgumentException if the response carries
        // no orderUuid, before any verification is tried.
        val cancel = repository.submitCancelOrderRequest("0045eaa7-7c1e-4b2a-9f31-000000000014").getOrThrow()
        val orderUuid = requireNotNull(cancel.orderUuid)
        assertTrue(repository.verifyCancelOrderRequest(orderUuid, "000000").isFailure)
        assertTrue(repository.verifyCancelOrderRequest(orderUuid, "123456").isSuccess)
    }

    @Test
    fun reinvestPercentageIsSetAndItsInquiryRead() = runBlocking {
        assertTrue(repository.setNewReinvestPercentage("TRK100231", 40).isSuccess)
        // The inquiry returns the percentage as a Double, and a delta of 0.0 asks for exactly the
        // 40 that was set.
        assertEquals(40.0, repository.fetchProfileSharingInfo("TRK100231").getOrThrow().reinvestPercentage, 0.0)
    }

    @Test
    fun dividendDatesAreShownAsJalaliDates() = runBlocking {
        val first = repository.fetchFundDivideRevenueHistory("TRK100231").getOrThrow().first()
        // The expected text comes from the same converter with the yyyy-MM-dd pattern. The test
        // therefore checks that all three dividend dates pass through withMonth, not what Jalali
        // text it yields.
        val jalali = PersianDateConvertorUseCase().withMonth("2024-05-10T10:30:00", "yyyy-MM-dd")
        assertEquals(listOf(jalali, jalali, jalali), listOf(first.totalDate, first.paidDate, first.reinvestedDate))
    }

    @Test
    fun changeBrokerStateIsReadAndARequestSubmitted() = runBlocking {
        // Before the submit, the backend reports no request in process for this fund.
        assertFalse(repository.fetchFundChangeBrokerState("TRK100231").getOrThrow().hasInProcessRequest)
        assertTrue(repository.submitChangeBrokerRequest("TRK100231").isSuccess)
    }

    @Test
    fun aReceiptImageIsReadOffTheCallersThread() = runBlocking {
        // Set by the stream on every read, so it ends up holding the thread that consumed the
        // image bytes.
        var reader: Thread? = null
        // Yields three 0xFF bytes, then -1 for end of stream.
        val image = object : InputStream() {
            private var left = 3
            override fun read(): Int {
                reader = Thread.currentThread()
                return if (left-- > 0) 0xFF else -1
            }
        }
        val uri = Uri.parse("content://media/external/images/media/7")
        // Robolectric's ContentResolver shadow serves this stream for the uri, so uploadReceipt
        // reads it as it would a picked image.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().contentResolver).registerInputStream(uri, image)

        repository.uploadReceipt("0045eaa7-7c1e-4b2a-9f31-000000000014", uri)
        assertNotNull(reader)
        // runBlocking runs on the test thread, so a different reader shows the bytes were read off
        // the calling thread.
        assertNotSame(Thread.currentThread(), reader)
    }
}
