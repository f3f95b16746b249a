/*
 * Builds routes to the collateral onboarding root screen, with planId and onbUuid as optional
 * query parameters, and registers that screen in a navigation graph. The pattern registered by
 * bnplCollateralOnboarding has a slot for each argument, and navigateToBnplCollateralOnboarding
 * fills only the slots whose values are non-null.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage

const val BNPL_COLLATERAL_ONBOARDING_ROOT_ROUTE = "collateral_onboarding_root?planId={planId}&onbUuid={onbUuid}"
const val COLLATERAL_ONBOARDING_ROOT = "collateral_onboarding_root"
const val PLAN_ID = "planId"
const val ONB_UUID = "onbUuid"

fun NavController.navigateToBnplCollateralOnboarding(
    planId: String?,
    onbUuid: String?
) {
    // Null values are left out of the route rather than written as text. For example, planId "p7"
    // with a null onbUuid gives "collateral_onboarding_root?planId=p7".
    val route =
        if (onbUuid != null && planId != null) {
            "$COLLATERAL_ONBOARDING_ROOT?$PLAN_ID=$planId&$ONB_UUID=$onbUuid"
        } else if (onbUuid == null && planId != null) {
            "$COLLATERAL_ONBOARDING_ROOT?$PLAN_ID=$planId"
        } else if (onbUuid != null && planId == null) {
            "$COLLATERAL_ONBOARDING_ROOT?$ONB_UUID=$onbUuid"
        } else {
            COLLATERAL_ONBOARDING_ROOT
        }
    navigate(route)
}

fun NavGraphBuilder.bnplCollateralOnboarding(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    relaunchToBnplCardsScreen: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    // The screen's view model reads both arguments from SavedStateHandle under PLAN_ID and
    // ONB_UUID.
    composable(BNPL_COLLATERAL_ONBOARDING_ROOT_ROUTE) {
        CollateralOnboardingRootRoute(
            modifier = modifier,
            onClose = onClose,
            relaunchToBnplCardsScreen = relaunchToBnplCardsScreen,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
