/*
 * Checks that FundsRowViewModel turns the funds flow into a row of the five highest-priority
 * funds. It also checks that each chart is built from the price points that exist, shifted so the
 * lowest price sits at zero.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel

import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.home.HomeRepository
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class FundsRowViewModelTest {

    /** Six funds out of priority order; every fund's chart has one point without a price. */
    private class Home : HomeRepository {
        /**
         * Throws, so the test fails if the view model asks for the whole home.
         */
        override suspend fun fetchHome() = throw AssertionError("unexpected call")

        override fun fetchFunds() = flowOf(
            listOf(6, 2, 5, 1, 4, 3).map { FundItemUiModel.PREVIEW.copy(dsCode = "f$it", priority = it) }
        )

        override suspend fun fetchFundChartById(fundId: String, timeInterval: String, timeIntervalType: String) =
            Result.success(
                listOf("120", null, "100", "150").map { FundChartItemUiModel("d", it, null, "j", null) }
            )
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theRowShowsTheFirstFiveFundsByPriorityWithChartsFromTheirLowestPrice() {
        val vm = FundsRowViewModel(Home())

        vm.event(FundsRowContract.Event.FetchFunds(showChart = true))

        val funds = (vm.state.value.funds as DataState.Success).data
        // Priorities 6, 2, 5, 1, 4, 3 sort to f1 through f6, and only the first five are kept, so
        // f6 drops out.
        assertEquals(listOf("f1", "f2", "f3", "f4", "f5"), funds.map { it.dsCode })
        assertEquals(listOf(0, 1, 2), funds.first().chartData!!.x)
        // The null point is dropped, leaving 120, 100 and 150 at x 0 to 2. Each minus the lowest,
        // 100, gives 20, 0 and 50.
        assertEquals(listOf(20.0, 0.0, 50.0), funds.first().chartData!!.y)
    }
}
