/*
 * Checks the buy view model's minimum and maximum amount checks without any UI. Each call builds a
 * fresh view model over fakes, fetches a fund's info, enters an amount and returns the amount
 * field's errors. Setting Main to an UnconfinedTestDispatcher lets the view model's coroutines run
 * eagerly, so state can be read right after each event. resetMain undoes this so other tests are
 * not affected.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel

import android.app.Application
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase
import com.welnovik.domain.usecase.core.validation.ValidationError
import com.welnovik.domain.usecase.fund.GetRangOfTradableAmountUseCase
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
class BuyFundAmountLimitTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The helper also asserts that the stored value keeps only digits, so an entry of 45,601 is
     * held as 45601.
     */
    private fun errorsFor(fund: FundDetailUiModel, amount: String): List<Any> {
        val generalRepository = FakeGeneralRepository()
        val viewModel = BuyFundViewModel(
            FundAmountValidationUseCase(),
            GetRangOfTradableAmountUseCase(),
            FakeFundRepository(fund),
            generalRepository,
            PersianDateConvertorUseCase(),
            newEventUserCase(generalRepository),
        )
        // FakeFundRepository ignores the id and returns the given fund. The fetch comes before the
        // amount so the limits come from that fund.
        viewModel.event(BuyContract.Event.FetchFundInfo("11518"))
        viewModel.event(BuyContract.Event.UpdateInvestmentAmount(amount))
        assertEquals(amount.filter { it.isDigit() }, viewModel.state.value.investmentInput.value)
        return viewModel.state.value.investmentInput.errors
    }

    @Test
    fun nonEtfBuyStartsAtOneUnitPrice() {
        val fund = FundDetailUiModel.PREVIEW.copy(type = "MIXED", buyNav = 45602.4)
        // For a non-ETF fund the minimum is one unit at buyNav, and the expected 45602 shows the
        // price is truncated: 45602.4 becomes 45602, so 45601 fails and 45602 passes.
        assertEquals(listOf(ValidationError.LessThanMin(45602)), errorsFor(fund, "45,601"))
        assertEquals(emptyList<Any>(), errorsFor(fund, "45602"))
    }

    @Test
    fun etfBuyStartsAtTheFundsMinimumAmount() {
        // For type etf the minimum is minBuyTradableAmount instead. 300,000,000,001 is one above
        // the 300,000,000,000 maximum, so exactly one error is expected on each side.
        val fund = FundDetailUiModel.PREVIEW.copy(type = "etf", minBuyTradableAmount = 7_000_000L)
        assertEquals(listOf(ValidationError.LessThanMin(7_000_000)), errorsFor(fund, "6999999"))
        assertEquals(listOf(ValidationError.GreaterThanMax(300_000_000_000)), errorsFor(fund, "300000000001"))
    }
}
