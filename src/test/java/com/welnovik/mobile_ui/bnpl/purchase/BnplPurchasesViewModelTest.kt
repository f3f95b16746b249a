/*
 * Unit test of the purchases view model's wallet chips, with Dispatchers.Main swapped for an
 * unconfined test dispatcher around each test. The fake repository overrides only fetchWallets,
 * returning one wallet, and delegates every other member to unused(). The view model is built from
 * a SavedStateHandle and real use cases over that repository. With no wallet in the saved state,
 * the chips must start with an all-wallets entry whose id is empty, followed by the fetched
 * wallet, and the selected wallet id must be the same empty string.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.lifecycle.SavedStateHandle
import com.welnovik.domain.repository.bnpl.purchase.BnplPurchasesRepository
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.welnovik.domain.usecase.bnpl.purchase.FetchBnplPurchasesUseCase
import com.welnovik.domain.usecase.bnpl.purchase.FetchPurchaseWalletsUseCase
import com.welnovik.domain.usecase.core.conversion.GetJalaliMonthUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.mobile_ui.common.util.DataState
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

@OptIn(ExperimentalCoroutinesApi::class)
class BnplPurchasesViewModelTest {

    /**
     * setMain has to run before any view model is made so work launched in viewModelScope, which
     * uses Main, runs on the test dispatcher; resetMain in tearDown undoes it for later tests.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val repo = object : BnplPurchasesRepository by unused() {
        override suspend fun fetchWallets() = Result.success(listOf(PurchaseWallet(id = "w1", title = "کیف اول")))
    }

    private fun viewModel(handle: SavedStateHandle) = BnplPurchasesViewModel(
        handle,
        FetchBnplPurchasesUseCase(repo, PersianDateConvertorUseCase(), GetJalaliMonthUseCase(PersianDateConvertorUseCase())),
        FetchPurchaseWalletsUseCase(repo),
    )

    @Test
    fun withoutAWalletTheChipsOfferAllWalletsFirst() = runTest {
        // An empty SavedStateHandle means no wallet argument, the case this test is about.
        val vm = viewModel(SavedStateHandle())
        // A collector launched in backgroundScope, cancelled when the test ends, subscribes to
        // wallets before its value is read; runCurrent then runs the pending fetch so value holds
        // the result.
        backgroundScope.launch { vm.wallets.collect {} }
        runCurrent()

        assertEquals(
            DataState.Success(listOf(PurchaseWallet(id = "", title = "همه"), PurchaseWallet(id = "w1", title = "کیف اول"))),
            vm.wallets.value,
        )
        assertEquals("", vm.walletId.value)
    }
}
