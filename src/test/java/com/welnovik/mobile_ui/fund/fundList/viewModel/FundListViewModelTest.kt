/*
 * Tests the fund list view model over fakes built on notUsed. Main is set to an
 * UnconfinedTestDispatcher so its coroutines run at once, and state can be read right after
 * construction or an event. The general repository fails the list settings and records each video
 * asked for. The fund repository returns three funds out of priority order. The tests check the
 * fallback to the default settings and their video, the sort by priority, and that a failed first
 * load is retried by the next FetchInitialData.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundListSettingUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.storage.PersistShowUserAssetUseCase
import com.welnovik.domain.usecase.fund.FetchFundListUseCase
import com.welnovik.domain.usecase.general.FetchFundListSettingUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.newEventUserCase
import com.welnovik.mobile_ui.fund.notUsed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FundListViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Filled by the fake fetchVideo in call order, so a test can see which video ids were asked
     * for and how often.
     */
    private val requestedVideos = mutableListOf<String>()

    /**
     * Settings always fail, which is what makes the view model fall back to
     * FundListDefaultStateProvider.
     */
    private val generalRepository = object : GeneralRepository by notUsed() {
        override suspend fun fetchFundListSetting(): Result<FundListSettingUiModel> =
            Result.failure(IllegalStateException("settings down"))

        override suspend fun fetchVideo(videoId: String): Result<VideoUiModel> {
            requestedVideos += videoId
            return Result.success(VideoUiModel.PREVIEW)
        }
    }

    private val fundRepository = object : FundRepository by notUsed() {
        // Priorities 3, 1 and 2 are given out of order so that sorting is visible, and each name
        // carries its priority so the order can be read back.
        override suspend fun fetchFundList(): Result<List<FundItemUiModel>> = Result.success(
            listOf(3, 1, 2).map { FundItemUiModel.EMPTY.copy(priority = it, fundName = "fund $it") }
        )
    }

    /**
     * The fund repository can be swapped per test. GetUserAssetUseCase gets a notUsed repository,
     * so any call to it throws.
     */
    private fun viewModel(fundRepository: FundRepository = this.fundRepository) = FundListViewModel(
        generalRepository,
        FetchFundListSettingUseCase(generalRepository),
        GetUserAssetUseCase(PersianDateConvertorUseCase(), notUsed()),
        FetchFundListUseCase(fundRepository, PersianDateConvertorUseCase()),
        newEventUserCase(generalRepository),
        PersistShowUserAssetUseCase(DataStoreManager(ApplicationProvider.getApplicationContext())),
        FundListDefaultStateProvider(),
    )

    @Test
    fun failedSettingsFallBackToTheDefaultsAndTheirVideo() {
        val viewModel = viewModel()
        // Construction alone triggers the settings fetch and its video request, with no event
        // sent. The one video asked for must be 4, the id the test expects from the defaults.
        assertEquals(FundListDefaultStateProvider()().fundListSetting, viewModel.state.value.fundListSetting)
        assertEquals(listOf("4"), requestedVideos)
        assertEquals(DataState.Success(VideoUiModel.PREVIEW), viewModel.state.value.video)
    }

    @Test
    fun fundsAreListedByPriority() {
        val viewModel = viewModel()
        viewModel.event(FundListContract.Event.FetchInitialData)
        // The cast to Success fails the test with a ClassCastException if loading ended in any
        // other state.
        val funds = (viewModel.state.value.allFunds as DataState.Success).data
        assertEquals(listOf("fund 1", "fund 2", "fund 3"), funds.map { it.fundName })
    }

    @Test
    fun aFailedFirstFetchIsTriedAgainOnTheNextRefresh() {
        // fetches counts calls. The first call fails, and later ones delegate to the shared fake
        // with its three funds.
        var fetches = 0
        val viewModel = viewModel(object : FundRepository by notUsed() {
            override suspend fun fetchFundList(): Result<List<FundItemUiModel>> =
                if (fetches++ == 0) Result.failure(IllegalStateException("funds down")) else fundRepository.fetchFundList()
        })
        viewModel.event(FundListContract.Event.FetchInitialData)
        // A failed first load must leave the funds in Error, not Empty or Loading.
        assertTrue(viewModel.state.value.allFunds is DataState.Error)

        // The same event again must fetch again, so a failed first load is not treated as already
        // loaded.
        viewModel.event(FundListContract.Event.FetchInitialData)
        val funds = (viewModel.state.value.allFunds as DataState.Success).data
        assertEquals(listOf("fund 1", "fund 2", "fund 3"), funds.map { it.fundName })
    }
}
