/*
 * Checks InvestViewModel's voting. A successful vote is posted once and the polls are reloaded
 * with new counts, while a failed vote emits a VOTE_FAILED event without touching the poll state.
 * The Polls fake records votes and builds its single poll fresh on each fetch from mutable
 * counters, so a reload after a vote shows the change. Only the poll fetch and vote use cases are
 * real, and every other dependency fails on any call. One unconfined dispatcher serves as Main and
 * as runTest's dispatcher, so the view model's coroutines finish inside onVote.
 */
package com.welnovik.mobile_ui.invest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.core.keyStore.parser.JWTManager
import com.welnovik.domain.repository.core.AuthRepository
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.invest.InvestRepository
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.invest.model.VoteInformation
import com.welnovik.domain.repository.invest.model.VoteResult
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.usecase.core.GetAccessTokenUseCase
import com.welnovik.domain.usecase.core.GetUserLevelUseCase
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.time.GetCurrentDateIsoUseCase
import com.welnovik.domain.usecase.core.time.GetCurrentDateTimeEpochUseCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.invest.FetchInvestFundsUseCase
import com.welnovik.domain.usecase.invest.FetchMarketInfoUseCase
import com.welnovik.domain.usecase.invest.FetchPmaPlansUseCase
import com.welnovik.domain.usecase.invest.FetchPollsUseCase
import com.welnovik.domain.usecase.invest.InvestmentSettingsUseCase
import com.welnovik.domain.usecase.invest.PostVoteUseCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.invest.model.InvestError
import com.welnovik.mobile_ui.invest.model.InvestEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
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
class InvestViewModelVoteTest {

    /**
     * Shared by setMain and runTest, so both run on one scheduler.
     */
    private val dispatcher = UnconfinedTestDispatcher()

    /** One open poll; a vote is counted unless the poll backend is down. */
    private class Polls(private val down: Boolean) : InvestRepository {
        // Each successful vote as poll uuid and direction, in order; a failed vote adds nothing.
        val votes = mutableListOf<Pair<String, InvestVote>>()
        // The starting counts, 3 up and 1 down, make 4 votes, 75 percent of them up.
        private var up = 3
        private var downCount = 1

        // hasVoted turns true once any vote is recorded. The percentages use integer division: 100
        // * 3 / 4 = 75 before a vote, 100 * 4 / 5 = 80 after one up vote, and down is 100 * 1 / 4
        // = 25. The vote window spans far before and after the present, so the current-time use
        // cases given to FetchPollsUseCase find it open.
        private fun poll() = PollInformation(
            hasVoted = votes.isNotEmpty(),
            uuid = "p1",
            title = "Index next week",
            description = "",
            upvoteText = null,
            downvoteText = null,
            voteStartTime = "2000-01-01T00:00:00",
            voteEndTime = "2999-12-31T23:59:59",
            intendedDate = "2026-12-20",
            voteInformation = VoteInformation(
                totalVoteCount = up + downCount,
                upvoteCount = up,
                downvoteCount = downCount,
                upPercentage = 100 * up / (up + downCount),
                downPercentage = 100 * downCount / (up + downCount),
            ),
            result = null,
        )

        // A new PollInformation is built on every call, so the list fetched after a vote reflects
        // the updated counters.
        override suspend fun fetchPolls() = Result.success(listOf(poll()))

        override suspend fun postVote(uuid: String, vote: InvestVote): Result<VoteResult> {
            // Fails before recording or counting, so the down case leaves votes and counts as they
            // were.
            if (down) return Result.failure(IllegalStateException("vote service down"))
            votes += uuid to vote
            // Any vote other than UP counts as down.
            if (vote == InvestVote.UP) up++ else downCount++
            return Result.success(VoteResult(1, up + downCount, up, downCount, null))
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the polls repository is real, and the Metrix and WebEngage event manager is built over
     * a DataStore on the Robolectric application context.
     */
    private fun viewModel(polls: InvestRepository): InvestViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val eventManager = EventManager(
            MetrixService(MetrixCampaignAttributesUseCase(DataStoreManager(context), Moshi.Builder().build())),
            WebEngageService(),
        )
        return InvestViewModel(
            fetchInvestmentSettings = InvestmentSettingsUseCase(unused<GeneralRepository>()),
            fetchMarketInfo = FetchMarketInfoUseCase(unused<FundRepository>()),
            fetchInvestFunds = FetchInvestFundsUseCase(unused<FundRepository>()),
            fetchPmaPlans = FetchPmaPlansUseCase(unused<PmaRepository>()),
            fetchVideoFromId = FetchVideoFromIdUseCase(unused<GeneralRepository>()),
            persianDate = PersianDateConvertorUseCase(),
            newEventUserCase = NewEventUserCase(
                FetchUserPhoneNumberUseCase(FetchProfileUseCase(unused<ProfileRepository>())),
                eventManager,
                unused<GeneralRepository>(),
            ),
            userLevel = GetUserLevelUseCase(GetAccessTokenUseCase(unused<AuthRepository>()), unused<JWTManager>()),
            fetchPolls = FetchPollsUseCase(
                polls,
                GetCurrentDateTimeEpochUseCase(),
                GregorianToEpochTimeUseCase(),
                GetCurrentDateIsoUseCase(),
            ),
            postVote = PostVoteUseCase(polls),
        )
    }

    @Test
    fun aVoteIsPostedAndThePollIsReloadedWithTheNewCounts() = runTest(dispatcher) {
        val polls = Polls(down = false)
        val vm = viewModel(polls)

        // onVote posts the vote and reloads the polls before returning, since the unconfined
        // dispatcher runs the launched work eagerly and the fake never suspends.
        vm.onVote("p1", InvestVote.UP)

        assertEquals(listOf("p1" to InvestVote.UP), polls.votes)
        val poll = (vm.polls.value as DataState.Success).data.single()
        assertTrue(poll.hasVoted)
        // 3 up plus this vote gives 4, and 100 * 4 / 5 = 80.
        assertEquals(4, poll.voteInformation?.upvoteCount)
        assertEquals(80, poll.voteInformation?.upPercentage)
    }

    @Test
    fun aFailedVoteReportsVoteFailedAndLeavesThePollsAlone() = runTest(dispatcher) {
        val vm = viewModel(Polls(down = true))
        val events = mutableListOf<InvestEvent>()
        // The collector starts before the vote so the error event is not missed, and it is
        // cancelled with backgroundScope at the end.
        backgroundScope.launch { vm.events.collect { events += it } }
        val before = vm.polls.value

        vm.onVote("p1", InvestVote.DOWN)

        assertEquals(listOf<InvestEvent>(InvestEvent.Error(InvestError.VOTE_FAILED)), events)
        // polls holds a value equal to the one before the vote, so the failure is not written into
        // the poll state.
        assertEquals(before, vm.polls.value)
    }

    /** A dependency the test never calls: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T
}
