/*
 * Tests GeneralRepositoryImpl against StubBackend with Robolectric. The repository is given a
 * remote data source and one in-memory cache for each kind of data it keeps. Three tests follow
 * the same pattern: fetch once, stop the backend, then fetch again. An equal result proves the
 * value came from the cache. A different argument that fails proves the cache is keyed by that
 * argument.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.remote.general.GeneralApi
import com.welnovik.data.dataSource.remote.general.GeneralRemoteDataSourceImpl
import com.welnovik.data.repository.mapCache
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
class GeneralRepositoryImplTest {

    private val backend = StubBackend.start()

    /**
     * Fourteen CacheManagers are passed by position, so their order must match the constructor's
     * parameters. Each one starts with its own empty MapStorage.
     */
    private val repository = GeneralRepositoryImpl(
        GeneralRemoteDataSourceImpl(stubApi<GeneralApi>(), Dispatchers.IO),
        mapCache("app"), mapCache("whitelist"), mapCache("profile"), mapCache("faq"), mapCache("faq-question"),
        mapCache("fund-list"), mapCache("regulation"), mapCache("pma-list"), mapCache("pma-plan"),
        mapCache("fund-detail"), mapCache("recommendation"), mapCache("recommendation-offer"),
        mapCache("investment"), mapCache("voucher"),
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun faqCategoriesAreKeptOnceFetched() = runBlocking {
        val categories = repository.fetchFaqCategories().getOrThrow()
        // The two category ids must arrive in this order.
        assertEquals(listOf(100, 101), categories.map { it.id })

        // Every later request now fails, so only a cached value can make the next fetch succeed.
        backend.stop()
        assertEquals(categories, repository.fetchFaqCategories().getOrThrow())
    }

    @Test
    fun faqQuestionsAreCachedPerCategory() = runBlocking {
        val questions = repository.fetchFaqCategoryQuestion("100").getOrThrow()
        // The first answer is compared as exact text, so it must match what the backend sends
        // character for character.
        assertEquals("با شماره همراه و کد ملی خود وارد شوید و مراحل احراز هویت را کامل کنید.", questions.first().answer)

        backend.stop()
        assertEquals(questions, repository.fetchFaqCategoryQuestion("100").getOrThrow())
        // Category 101 was never fetched, so with the backend down it fails; questions are cached
        // per category id.
        assertTrue(repository.fetchFaqCategoryQuestion("101").isFailure)
    }

    @Test
    fun regulationsAreListedWithTheirLinks() = runBlocking {
        val items = repository.fetchRegulationSetting().getOrThrow().items
        assertEquals(2, items.size)
        // There must be two regulation items, each with a link that begins with http.
        assertTrue(items.all { it.link.startsWith("http") })
    }

    @Test
    fun prizePageHasItsCards() = runBlocking {
        val prize = repository.fetchPrize().getOrThrow()
        assertTrue(prize.items.isNotEmpty())
        // The first card's first info entry must have the key referral-banner.
        assertEquals("referral-banner", prize.items.first().info.first().key)
    }

    @Test
    fun pmaPlanSettingIsFetchedAndCachedPerPlan() = runBlocking {
        val setting = repository.fetchPmaPlanSetting("plan-1").getOrThrow()
        // info and items are nullable. A null anywhere makes the size null, so the assertion fails
        // instead of throwing.
        assertEquals(2, setting.info?.items?.size)

        backend.stop()
        assertEquals(setting, repository.fetchPmaPlanSetting("plan-1").getOrThrow())
        // Only plan-1 was cached, so plan-2 fails once the backend is down.
        assertTrue(repository.fetchPmaPlanSetting("plan-2").isFailure)
    }
}
