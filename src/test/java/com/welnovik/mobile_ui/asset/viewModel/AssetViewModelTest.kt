/*
 * Builds AssetViewModel on fake repositories and checks the asset tab's state: the total value,
 * the pie chart's slices, the in-progress orders, slice selection and how a failed order fetch is
 * reported. Every test reads `state.value` right after construction; this works because `setUp`
 * makes Main an unconfined dispatcher, so the view model's Main-launched work has finished by
 * then. `Assets` hands out one fixed asset and `Orders` one fixed order result, so each test
 * controls the data through the `viewModel` factory's arguments alone.
 */
package com.welnovik.mobile_ui.asset.viewModel

import android.app.Application
import com.welnovik.domain.repository.asset.AssetRepository
import com.welnovik.domain.repository.asset.model.PmaUiModel
import com.welnovik.domain.repository.asset.model.StockUiModel
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.asset.viewModel.AssetContract.Effect
import com.welnovik.mobile_ui.asset.viewModel.AssetContract.Event
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.FakeGeneralRepository
import com.welnovik.mobile_ui.fund.newEventUserCase
import com.welnovik.mobile_ui.fund.notUsed
import java.io.IOException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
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
class AssetViewModelTest {

    /** The user's cached asset, as the repository holds it after a fetch. */
    private class Assets(private val asset: UserAssetUiModel) : AssetRepository {
        /**
         * The flow starts out holding the asset, so a read of the cache sees it without any fetch.
         */
        override val cachedUserAssetFlow = MutableStateFlow<UserAssetUiModel?>(asset)
        /**
         * `skipCache` is ignored: every fetch succeeds with the same asset.
         */
        override suspend fun fetchUserAsset(skipCache: Boolean) = Result.success(asset)
    }

    /** The in-progress orders the tab lists under the chart. */
    private class Orders(private val orders: Result<List<OrderItemUiModel>>) : FundRepository by notUsed() {
        /**
         * All filters and paging arguments are ignored; each call returns the same result. Any
         * other FundRepository member falls through to `notUsed()`.
         */
        override suspend fun fetchOrderList(
            fundId: String?,
            status: String?,
            serviceType: String?,
            serviceTrackingCode: String?,
            page: Int,
            size: Int,
        ) = orders
    }

    /**
     * An unconfined dispatcher on Main runs launched coroutines eagerly; without it the assertions
     * would read a state that has not loaded yet.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(TestCoroutineScheduler()))

    /**
     * Restores Main so the next test does not inherit this scheduler.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Defaults give a full preview asset and one preview order; tests override only the input they
     * vary.
     */
    private fun viewModel(
        asset: UserAssetUiModel = UserAssetUiModel.PREVIEW,
        orders: Result<List<OrderItemUiModel>> = Result.success(listOf(OrderItemUiModel.PREVIEW)),
    ) = AssetViewModel(
        getUserAssetUseCase = GetUserAssetUseCase(PersianDateConvertorUseCase(), Assets(asset)),
        newEventUserCase = newEventUserCase(FakeGeneralRepository()),
        fundRepository = Orders(orders),
    )

    @Test
    fun theTabChartsOneSlicePerAssetTypeAndListsTheOrders() {
        val state = viewModel().state.value

        assertEquals(UserAssetUiModel.PREVIEW.totalValue, (state.userAsset as DataState.Success).data.totalValue)
        // The slices come in FUND, PMA, STOCK order, one per asset type present.
        assertEquals(listOf("FUND", "PMA", "STOCK"), state.pieChartData!!.data.map { it.label })
        assertEquals(listOf(OrderItemUiModel.PREVIEW), (state.inProgressOrders as DataState.Success).data)
    }

    @Test
    fun withFundsOnlyTheChartHasOneSlicePerFund() {
        // Two funds named "A" and "B" while PMA and stock are emptied, so only one asset type
        // holds anything.
        val funds = UserAssetUiModel.PREVIEW.fund.copy(
            assets = persistentListOf(
                FundItemUiModel.PREVIEW.copy(fundName = "A"),
                FundItemUiModel.PREVIEW.copy(fundName = "B"),
            ),
        )
        val asset = UserAssetUiModel.PREVIEW.copy(
            fund = funds,
            pma = PmaUiModel.PREVIEW.copy(assets = persistentListOf()),
            stock = StockUiModel.PREVIEW.copy(assets = persistentListOf()),
        )

        val chart = viewModel(asset).state.value.pieChartData!!

        // With a single asset type the chart titles itself with that type and splits into that
        // type's funds.
        assertEquals("FUND", chart.title)
        assertEquals(listOf("A", "B"), chart.data.map { it.label })
    }

    @Test
    fun aSliceClickSelectsItAndASecondClickClearsIt() {
        val vm = viewModel()
        // Index 1 is the PMA slice, given the order checked in the first test.
        val pma = vm.state.value.pieChartData!!.data[1]

        vm.event(Event.OnPieChartClick(pma))
        assertEquals(listOf(false, true, false), vm.state.value.pieChartData!!.data.map { it.selected })

        // The slice value passed here is the one captured before the first click, not the updated
        // one.
        vm.event(Event.OnPieChartClick(pma))
        assertEquals(listOf(false, false, false), vm.state.value.pieChartData!!.data.map { it.selected })
    }

    @Test
    fun aFailedOrderFetchShowsTheErrorAndReportsIt() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        val vm = viewModel(orders = Result.failure(IOException("offline")))

        // The exception's message becomes the error state's text and the shown message alike.
        assertEquals(DataState.Error("offline"), vm.state.value.inProgressOrders)
        assertEquals(Effect.OnDisplayMessage("offline"), vm.effect.first())
    }
}
