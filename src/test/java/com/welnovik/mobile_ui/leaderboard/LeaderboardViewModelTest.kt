/*
 * Checks how the leaderboard view model turns the slug in its saved state into the list state. The
 * real settings and info use cases are built over a repository that answers only the ranking call,
 * and only for one slug. Every other member comes from notUsed. Main is an unconfined test
 * dispatcher, so work the view model starts on Main runs at once. Each test starts a collector on
 * leaderboardList before reading its current value.
 */
package com.welnovik.mobile_ui.leaderboard

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser
import com.welnovik.core.keyStore.parser.JWTManager
import com.welnovik.domain.repository.core.AuthRepository
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.prize.PrizeRepository
import com.welnovik.domain.usecase.core.GetAccessTokenUseCase
import com.welnovik.domain.usecase.core.GetUserNameFamilyUseCase
import com.welnovik.domain.usecase.prize.FetchLeaderboardInfoUseCase
import com.welnovik.domain.usecase.prize.FetchLeaderboardSettingsUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.notUsed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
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
class LeaderboardViewModelTest {

    /** The ranking of one leaderboard, served only for its own slug. */
    private class Prizes(private val slug: String, private val rows: List<LeaderboardListItem>) : PrizeRepository by notUsed() {
        /**
         * A slug other than the one given yields a failed Result whose exception message is the
         * asked slug, so a mismatch between route and repository never returns rows.
         */
        override suspend fun fetchUserLeaderboardInfo(slug: String) =
            if (slug == this.slug) Result.success(rows) else Result.failure(IllegalArgumentException(slug))
    }

    /**
     * Two rows ranked 1 and 2, neither for the current user; the success test expects exactly this
     * list, in this order, inside DataState.Success.
     */
    private val rows = listOf(
        LeaderboardListItem(currentUser = false, description = "12 invites", extraPrize = null, name = "Sara", prize = "1st", rank = 1),
        LeaderboardListItem(currentUser = false, description = "9 invites", extraPrize = null, name = "Reza", prize = "2nd", rank = 2),
    )

    /**
     * Set before any view model exists, so coroutines it launches on Main run eagerly on the
     * unconfined dispatcher.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher(TestCoroutineScheduler()))

    /**
     * Restores Main so the test dispatcher does not leak into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Wires the view model as the app would, with the same repository behind both use cases. The
     * user-name use case's auth repository and JWT manager come from notUsed, so building the list
     * must not reach them.
     */
    private fun viewModel(prizes: PrizeRepository, args: Map<String, Any?>) = LeaderboardViewModel(
        FetchLeaderboardSettingsUseCase(prizes),
        FetchLeaderboardInfoUseCase(prizes, GetUserNameFamilyUseCase(GetAccessTokenUseCase(notUsed<AuthRepository>()), notUsed<JWTManager>())),
        CommonmarkAstNodeParser(),
        SavedStateHandle(args),
    )

    @Test
    fun theListIsTheRankingOfTheSlugTheRouteCarries() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        val vm = viewModel(Prizes("weekly", rows), mapOf(LEADERBOARD_SLUG_ARG to "weekly"))
        // Launched in backgroundScope, so the collector is cancelled when runTest finishes instead
        // of keeping the test alive.
        backgroundScope.launch { vm.leaderboardList.collect {} }

        assertEquals(DataState.Success(rows), vm.leaderboardList.value)
    }

    @Test
    fun withoutASlugNothingIsFetchedAndTheListStaysLoading() = runTest(UnconfinedTestDispatcher(TestCoroutineScheduler())) {
        // The saved state is empty, so there is no slug; the repository itself comes from notUsed,
        // and the expected state is Loading rather than a failure.
        val vm = viewModel(notUsed(), emptyMap())
        backgroundScope.launch { vm.leaderboardList.collect {} }

        assertEquals(DataState.Loading, vm.leaderboardList.value)
    }
}
