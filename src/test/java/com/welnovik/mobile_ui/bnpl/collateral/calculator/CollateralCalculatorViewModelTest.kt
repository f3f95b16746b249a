/*
 * Checks CollateralCalculatorViewModel.setAmount on its own. The repository is an unused()
 * delegate with only collateralOnboardingFlow provided, and the use cases the calculation does not
 * touch get unused() too. Dispatchers.Main is swapped for an UnconfinedTestDispatcher around each
 * test, so work on the main dispatcher runs at once on the test thread.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralSettingsUseCase
import com.welnovik.domain.usecase.bnpl.collateral.FetchCollateralStagesUseCase
import com.welnovik.domain.usecase.bnpl.collateral.RefreshCollateralStagesUseCase
import com.welnovik.domain.usecase.bnpl.collateral.calculator.FetchCalculatorAssetsUseCase
import com.welnovik.domain.usecase.bnpl.collateral.calculator.SubmitCollateralCalculatorRequestUseCase
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class CollateralCalculatorViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun typedAmountMovesTheSliderAndAClearedFieldFallsBackToTheMinimum() {
        // Delegating to unused() leaves only the overridden flow real. It starts as a success
        // holding no onboarding model.
        val repo = object : BnplCollateralRepository by unused() {
            override val collateralOnboardingFlow = MutableStateFlow<Result<CollateralOnbModel?>>(Result.success(null))
        }
        val vm = CollateralCalculatorViewModel(
            FetchCollateralStagesUseCase(repo),
            FetchCollateralSettingsUseCase(repo),
            SubmitCollateralCalculatorRequestUseCase(unused()),
            FetchCalculatorAssetsUseCase(unused()),
            RefreshCollateralStagesUseCase(unused()),
        )

        // 250000 against a 1000000 maximum gives a slider of 0.25, so here the slider is the
        // amount over the maximum.
        vm.setAmount("250000", maxSelectableAmount = 1_000_000, minSelectableAmount = 100_000)
        assertEquals(250_000L, vm.amount.value)
        assertEquals(0.25f, vm.sliderValue.value)

        // An empty string sets the amount to minSelectableAmount, 100000, and the slider to 0. The
        // amount over the maximum would instead give 0.1.
        vm.setAmount("", maxSelectableAmount = 1_000_000, minSelectableAmount = 100_000)
        assertEquals(100_000L, vm.amount.value)
        assertEquals(0f, vm.sliderValue.value)
    }
}
