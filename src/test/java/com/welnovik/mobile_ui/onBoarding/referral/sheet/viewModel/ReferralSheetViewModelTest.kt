/*
 * Tests ReferralSheetViewModel against a hand-written ProfileRepository that answers every
 * submission with one fixed result and records each code it receives. Each test types and submits
 * a code through the submit helper, then checks the submitInvitationCode slot, the one-off effect
 * or both. Success keeps the activation model, and a bad request puts the server message in both
 * the state and a display-message effect. An unauthorized answer yields a navigate-to-login
 * effect. Main runs on an unconfined test dispatcher so the submission completes before event
 * returns.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel

import android.app.Application
import com.welnovik.core.network.BadRequestException
import com.welnovik.core.network.UnauthorizedException
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.NationalCodeUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralActivateUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.domain.repository.profile.model.UserBankAccountUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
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
class ReferralSheetViewModelTest {

    /** Answers submitReferralCode with the given result and records the codes it was sent. */
    private class ReferralProfileRepository(
        private val answer: Result<ReferralActivateUiModel>,
    ) : ProfileRepository {
        /**
         * Codes are appended in call order, so one submission must add exactly one entry.
         */
        val submittedCodes = mutableListOf<String>()
        /**
         * flowOf(null) emits a single null and completes, so anything collecting the cached
         * profile sees no profile.
         */
        override val cachedProfileFlow: Flow<ProfileUiModel?> = flowOf(null)
        override suspend fun submitReferralCode(code: String): Result<ReferralActivateUiModel> {
            submittedCodes += code
            // The same result comes back for every code, so the outcome is fixed when the
            // repository is built, whatever was typed.
            return answer
        }
        /**
         * error() throws IllegalStateException, so these members raise if the view model reaches
         * them during a test.
         */
        override suspend fun fetchProfile(skipCache: Boolean): Result<ProfileUiModel> = error("not used")
        override suspend fun fetchProfileFromRemoteOnly(): Result<ProfileUiModel> = error("not used")
        override suspend fun fetchReferralStates(): Result<ReferralStateUiModel> = error("not used")
        override suspend fun fetchUserBankAccount(): Result<UserBankAccountUiModel> = error("not used")
        override suspend fun fetchNationalCode(): Result<NationalCodeUiModel> = error("not used")
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun submit(viewModel: ReferralSheetViewModel, code: String) {
        // The submit event carries no code of its own, so the change event must come first for the
        // typed code to be the one sent.
        viewModel.event(ReferralSheetContract.Event.OnInvitationCodeChanged(code))
        viewModel.event(ReferralSheetContract.Event.OnSubmitInvitationCode)
    }

    @Test
    fun typedCodeIsSubmittedAndTheActivationKept() {
        val repository = ReferralProfileRepository(Result.success(ReferralActivateUiModel(referral = true)))
        // No runTest here: nothing is collected, and the unconfined main dispatcher has already
        // updated the state by the time submit returns.
        val viewModel = ReferralSheetViewModel(repository)

        submit(viewModel, "WLN-4821")

        assertEquals(listOf("WLN-4821"), repository.submittedCodes)
        assertEquals(
            DataStateEmpty.Success(ReferralActivateUiModel(referral = true)),
            viewModel.state.value.submitInvitationCode,
        )
    }

    @Test
    fun rejectedCodeShowsTheServerMessage() = runTest {
        val viewModel = ReferralSheetViewModel(
            ReferralProfileRepository(Result.failure(BadRequestException("code is not valid")))
        )

        submit(viewModel, "WRONG")

        assertEquals(DataStateEmpty.Error("code is not valid"), viewModel.state.value.submitInvitationCode)
        // effect.first() suspends until an effect is emitted, so this checks that the error is
        // also sent once as a message to display, besides being held in the state.
        assertEquals(ReferralSheetContract.Effect.OnDisplayMessage("code is not valid"), viewModel.effect.first())
    }

    @Test
    fun unauthorizedAnswerSendsToLogin() = runTest {
        val viewModel = ReferralSheetViewModel(
            ReferralProfileRepository(Result.failure(UnauthorizedException("token expired")))
        )

        submit(viewModel, "WLN-4821")

        // Only the effect is checked: an UnauthorizedException is expected to lead to the login
        // route rather than a displayed message.
        assertEquals(ReferralSheetContract.Effect.OnNavigateToLogin, viewModel.effect.first())
    }
}
