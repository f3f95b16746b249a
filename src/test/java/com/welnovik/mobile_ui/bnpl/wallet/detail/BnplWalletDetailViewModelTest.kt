/*
 * Robolectric unit tests of the wallet detail view model's full-settlement card and settle-all
 * action. A fake repository returns one settlement setting, a fixed settle amount of 4,500,000 and
 * a gateway link, recording in settledWallets each wallet id it is asked to settle; every other
 * member goes to unused(). The view model reads wallet_id from its SavedStateHandle, so viewModel
 * builds it with either an id or null. One test checks that the card becomes the setting with the
 * amount filled in and that settling emits the link for w1; the other checks that without an id
 * the card stays Loading and nothing is settled.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllAmountUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplSettleAllInstallmentsHandlerUserCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailByIdUseCase
import com.welnovik.domain.usecase.bnpl.wallet.detail.BnplWalletDetailsSettingsUseCase
import com.welnovik.mobile_ui.bnpl.offlineEvents
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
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
class BnplWalletDetailViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The only setting returned, so the card the tests expect is this value with its amount filled
     * in.
     */
    private val settlement = BnplWalletDetailSetting.BnplWalletSettlementSetting(
        priority = 1, iconUrl = null, title = "settle", actionDetails = null,
    )
    /**
     * JUnit makes a new test-class instance per test method, so this list starts empty in each
     * test and only holds that test's settle calls.
     */
    private val settledWallets = mutableListOf<String>()

    private val repository = object : BnplWalletDetailRepository by unused() {
        override suspend fun fetchBnplWalletDetailsSettings(): Result<ImmutableList<BnplWalletDetailSetting>> =
            Result.success(persistentListOf(settlement))

        override suspend fun getSettleAllInstallmentsAmount(walletId: String) = Result.success(4_500_000L)

        override suspend fun getSettleAllInstallmentsHandler(walletId: String): Result<String?> {
            // The id is recorded before the link is returned, so the list shows every settle
            // request even if its result is dropped.
            settledWallets += walletId
            return Result.success("https://ipg.example/settle")
        }
    }

    /**
     * The merchants use case gets an unused repository, so these tests pass only if nothing here
     * fetches merchants.
     */
    private fun viewModel(walletId: String?) = BnplWalletDetailViewModel(
        BnplWalletDetailsSettingsUseCase(repository),
        BnplSettleAllInstallmentsHandlerUserCase(repository),
        BnplSettleAllAmountUseCase(repository),
        FetchMerchantsUseCase(unused()),
        BnplWalletDetailByIdUseCase(repository),
        offlineEvents(),
        SavedStateHandle(mapOf("wallet_id" to walletId)),
    )

    @Test
    fun settlementCardShowsTheWalletsSettleAmountAndSettleAllOpensThePaymentPage() = runTest {
        val vm = viewModel("w1")
        val links = mutableListOf<String>()
        backgroundScope.launch { vm.settings.collect {} }
        // toList suspends while it copies every emitted link into links, until backgroundScope is
        // cancelled at the end of the test.
        backgroundScope.launch { vm.goToIpgWebsite.toList(links) }
        runCurrent()
        // The expected card is the repository's setting copied with amount 4_500_000, so both the
        // settings fetch and the amount fetch must have finished under runCurrent.
        assertEquals(DataState.Success(settlement.copy(amount = 4_500_000L)), vm.fullSettlementCard.value)

        vm.getSettleAllHandler()
        runCurrent()
        // Exactly one settle request, for w1, and its link emitted once.
        assertEquals(listOf("w1"), settledWallets)
        assertEquals(listOf("https://ipg.example/settle"), links)
    }

    @Test
    fun withoutAWalletIdNothingIsSettled() = runTest {
        val vm = viewModel(null)
        backgroundScope.launch { vm.settings.collect {} }
        runCurrent()
        vm.getSettleAllHandler()
        runCurrent()
        // The card stays Loading and the handler recorded nothing, so a missing id leads to no
        // settle request.
        assertEquals(DataState.Loading, vm.fullSettlementCard.value)
        assertEquals(emptyList<String>(), settledWallets)
    }
}
