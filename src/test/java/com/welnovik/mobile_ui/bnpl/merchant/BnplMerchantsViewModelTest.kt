/*
 * Checks how BnplMerchantsViewModel shapes the merchant settings: banners are sorted by priority
 * and the category row is cut to its first four. The settings fake returns a categories section
 * and a banner section whose items arrive out of order, two of them sharing priority 1. The home
 * fake returns six categories, and the incredible-items and merchants use cases are built on
 * unused(). Collecting settings in backgroundScope and running pending work fills the banner and
 * category states read at the end.
 */
package com.welnovik.mobile_ui.bnpl.merchant

import android.app.Application
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import com.welnovik.domain.repository.bnpl.merchant.BnplMerchantsRepository
import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchIncredibleItemsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase
import com.welnovik.domain.usecase.bnpl.merchant.FetchMerchantSettingsUseCase
import com.welnovik.mobile_ui.bnpl.offlineEvents
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BnplMerchantsViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Builds a banner whose image URL and objectId both come from id; its last argument is left
     * null.
     */
    private fun banner(priority: Int, id: String) = BnplSettingItem.Banner(priority, "https://cdn.example/$id.png", id, null)

    private val settings = object : BnplMerchantsRepository {
        // The banner items arrive as c, a, b, a2, so the expected order of a, a2, b, c can only
        // come from sorting by priority.
        override suspend fun fetchSettings() = Result.success(
            listOf(
                BnplHomeSetting(BnplSettingItemType.CATEGORIES, priority = 2),
                BnplHomeSetting(
                    BnplSettingItemType.BANNER, priority = 1,
                    items = listOf(banner(3, "c"), banner(1, "a"), banner(2, "b"), banner(1, "a2")),
                ),
            )
        )
    }

    private val home = object : BnplHomeRepository by unused() {
        // Six categories with ids 1 to 6, more than the row keeps.
        override suspend fun fetchCategories() = Result.success((1..6).map { BnplCategory(it, "cat$it", "") })
    }

    @Test
    fun bannersAreOrderedByPriorityAndTheCategoryRowKeepsTheFirstFour() = runTest {
        val vm = BnplMerchantsViewModel(
            FetchMerchantSettingsUseCase(settings),
            FetchCategoriesUseCase(home),
            FetchIncredibleItemsUseCase(unused()),
            FetchMerchantsUseCase(unused()),
            offlineEvents(),
        )
        backgroundScope.launch { vm.settings.collect {} }
        runCurrent()

        // Equal priorities keep the server's order.
        assertEquals(listOf("a", "a2", "b", "c"), vm.banner.value.getValueOrNull()!!.map { it.objectId })
        // Of the six categories, ids 1 to 4 stay, in the order the repository gave them.
        assertEquals(listOf(1, 2, 3, 4), vm.categories.value.getValueOrNull()!!.map { it.id })
    }
}
