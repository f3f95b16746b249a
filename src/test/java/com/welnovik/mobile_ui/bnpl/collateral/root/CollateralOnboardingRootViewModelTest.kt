/*
 * Checks that CollateralOnboardingRootViewModel starts the onboarding of the plan id found in its
 * SavedStateHandle and reports a failed start as an error state. The fake repository records each
 * startOnboarding call and pushes the failure into its onboarding flow, where the view model's
 * onBoarding state is expected to pick it up.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root

import androidx.lifecycle.SavedStateHandle
import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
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
class CollateralOnboardingRootViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun startsTheOnboardingOfTheRoutesPlanAndShowsItsFailure() = runTest {
        // Holds one entry per startOnboarding call, so a second call would also show in the
        // assertion below.
        val started = mutableListOf<Pair<String?, String?>>()
        val repo = object : BnplCollateralRepository by unused() {
            override val collateralOnboardingFlow = MutableStateFlow<Result<CollateralOnbModel?>>(Result.success(null))

            override suspend fun startOnboarding(planId: String?, onbUuid: String?): Result<CollateralOnbModel> {
                started += planId to onbUuid
                val failure = Result.failure<CollateralOnbModel>(IllegalStateException("plan closed"))
                collateralOnboardingFlow.value = failure
                return failure
            }
        }
        // Only PLAN_ID is set, so the onboarding id reaches the repository as null.
        val vm = CollateralOnboardingRootViewModel(repo, SavedStateHandle(mapOf(PLAN_ID to "p1")))

        // The collector keeps onBoarding active for the whole test; backgroundScope is cancelled
        // when runTest finishes, so it never blocks completion.
        backgroundScope.launch { vm.onBoarding.collect {} }
        runCurrent()

        assertEquals(listOf<Pair<String?, String?>>("p1" to null), started)
        // The error state carries the exception's message text.
        assertEquals(DataState.Error("plan closed"), vm.onBoarding.value)
    }
}
