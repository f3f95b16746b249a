/*
 * Checks the sell unit limits SellFundViewModel applies to what the user types, using fake fund
 * and general repositories with the real validation and range use cases. Each case builds a fresh
 * view model, feeds it the fund, the user's holding and the typed units, and reads the validation
 * errors back from state.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel

import android.app.Application
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.fund.GetRangeOfTradableSellUnitUseCase
import com.welnovik.mobile_ui.fund.FakeFundRepository
import com.welnovik.mobile_ui.fund.FakeGeneralRepository
import com.welnovik.mobile_ui.fund.newEventUserCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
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
class SellFundUnitLimitTest {

    /**
     * An unconfined Main dispatcher lets the view model's coroutines run inside each event call,
     * so state can be read right after it.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun errorsFor(fund: FundDetailUiModel, userFund: UserInfoInFundUiModel, units: String): List<Any> {
        val generalRepository = FakeGeneralRepository()
        val viewModel = SellFundViewModel(
            FakeFundRepository(fund, userFund),
            generalRepository,
            FundAmountValidationUseCase(),
            GetRangeOfTradableSellUnitUseCase(),
            newEventUserCase(generalRepository),
        )
        // The fund and the holding are sent before the units, so the limits are in place when the
        // typed value is validated.
        viewModel.event(SellFundContract.Event.UpdateFund(fund))
        viewModel.event(SellFundContract.Event.FetchUserFund("11518"))
        viewModel.event(SellFundContract.Event.UpdateSellUnit(units))
        return viewModel.state.value.sellUnitInput.errors
    }

    @Test
    fun nonEtfSellIsCappedByTheAvailableUnits() {
        // For a non-ETF fund the cap is availableUnit, not totalUnit: 81 against 80 available
        // yields GreaterThanMax(80), and 1 passes.
        val fund = FundDetailUiModel.PREVIEW.copy(type = "MIXED")
        val userFund = UserInfoInFundUiModel.PREVIEW.copy(totalUnit = 100, availableUnit = 80)
        assertEquals(listOf(ValidationError.GreaterThanMax(80)), errorsFor(fund, userFund, "81"))
        assertEquals(emptyList<Any>(), errorsFor(fund, userFund, "1"))
    }

    @Test
    fun etfSellStartsAtTheUnitsWorthTheMinimumAmount() {
        // 5,000,000 / 1,200,000 per unit = 4.17, so at least 5 units.
        val fund = FundDetailUiModel.PREVIEW.copy(type = "ETF", sellNav = 1_200_000.0)
        // For an ETF the minimum comes from minSellTradableAmount and sellNav, not a fixed count.
        // All 100 held units are available, so no cap error mixes in with the minimum error.
        val userFund = UserInfoInFundUiModel.PREVIEW.copy(totalUnit = 100, availableUnit = 100, minSellTradableAmount = 5_000_000)
        assertEquals(listOf(ValidationError.LessThanMin(5)), errorsFor(fund, userFund, "4"))
        // A holder of fewer units than that may sell them all.
        val smallHolder = userFund.copy(totalUnit = 3, availableUnit = 3)
        // Selling all 3 of 3 held units passes, although 3 is below the 5-unit minimum.
        assertEquals(emptyList<Any>(), errorsFor(fund, smallHolder, "3"))
    }
}
