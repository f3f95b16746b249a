/*
 * Chooses which collateral onboarding screen to show from a view model's onboarding state. The
 * route collects that state with lifecycle awareness and hands it to the stateless screen, along
 * with refresh and stage-change callbacks. The screen branches on loading, error and success. On
 * success it resolves the current stage and shows the stages overview unless that stage is active;
 * otherwise it maps the model's stage string to a dedicated screen. Stage changes go through
 * goToStage, and their outcome comes back as new state through the same flow.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.getCurrentStage
import com.welnovik.domain.repository.general.model.StageStatus
import com.welnovik.mobile_ui.bnpl.collateral.calculator.CollateralCalculatorScreen
import com.welnovik.mobile_ui.bnpl.collateral.contract.CollateralOnboardingContractScreen
import com.welnovik.mobile_ui.bnpl.collateral.mandate.CollateralMandateScreen
import com.welnovik.mobile_ui.bnpl.collateral.stages.CollateralOnboardingStagesScreen
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun CollateralOnboardingRootRoute(
    modifier: Modifier = Modifier,
    viewModel: CollateralOnboardingRootViewModel = hiltViewModel(),
    onClose: () -> Unit,
    relaunchToBnplCardsScreen: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only recomposes from
    // values emitted while it is visible.
    val state by viewModel.onBoarding.collectAsStateWithLifecycle()
    // Passing method references keeps the screen independent of the view model, so it can be
    // driven with plain lambdas.
    CollateralOnboardingRootScreen(
        modifier = modifier,
        onboarding = state,
        refreshOnBoarding = viewModel::refresh,
        goToStage = viewModel::goToStage,
        onClose = onClose,
        relaunchToBnplCardsScreen = relaunchToBnplCardsScreen,
        onDisplayMessage = onDisplayMessage,
        )
}

@Composable
fun CollateralOnboardingRootScreen(
    modifier: Modifier = Modifier,
    onboarding: DataState<CollateralOnbModel?>,
    refreshOnBoarding: () -> Unit,
    goToStage: (String) -> Unit,
    onClose: () -> Unit,
    relaunchToBnplCardsScreen: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // A failed load shows a retry view that calls refresh, which feeds a new state back through
    // the same flow.
    when (onboarding) {
        is DataState.Error -> WelnovikErrorView(
            refreshOnBoarding,
        )

        DataState.Loading -> LoadingItem()

        is DataState.Success -> {
            // A success with null data, or a model with no resolvable current stage, renders
            // nothing rather than an error.
            val onBoardingModel = onboarding.data ?: return
            val currentStage = onBoardingModel.getCurrentStage() ?: return
            // Any stage that is not active shows the stage overview instead of the stage screen
            if (currentStage.status != StageStatus.ACTIVE) {
                CollateralOnboardingStagesScreen(
                    modifier = modifier,
                    onboarding = onBoardingModel,
                    onModifyCollateral = { goToStage("CALCULATOR") },
                    onRetry = { goToStage(onBoardingModel.currentStage) },
                    onClose = onClose,
                    relaunchToBnplCardsScreen = relaunchToBnplCardsScreen,
                )
                return
            }

            // This when is a statement over a String, so any stage name other than the four below
            // matches no branch and draws nothing.
            when (onBoardingModel.currentStage) {
                "CALCULATOR" -> {
                    // Both the plan-details and back actions close the whole onboarding flow.
                    CollateralCalculatorScreen(
                        modifier = modifier,
                        navigateToPlanDetails = onClose,
                        showUpdateAppDialog = { },
                        navigateBack = onClose,
                    )
                }

                "SIGN_CONTRACT" -> {
                    CollateralOnboardingContractScreen(
                        modifier = modifier,
                        onClose = onClose,
                        onBack = { goToStage("DIRECT_DEBIT") },
                        onDisplayMessage = onDisplayMessage,
                    )
                }

                "DIRECT_DEBIT" -> {
                    CollateralMandateScreen(
                        onClose = onClose,
                        navigateBack = onClose,
                        onDisplayMessage = onDisplayMessage,
                    )
                }

                "MESSAGE" -> {
                    // The message stage reuses the overview, but only its close and relaunch
                    // actions do anything.
                    CollateralOnboardingStagesScreen(
                        modifier = modifier,
                        onboarding = onBoardingModel,
                        onModifyCollateral = { },
                        onRetry = { },
                        onClose = onClose,
                        relaunchToBnplCardsScreen = relaunchToBnplCardsScreen,
                    )
                }
            }
        }
    }
}
