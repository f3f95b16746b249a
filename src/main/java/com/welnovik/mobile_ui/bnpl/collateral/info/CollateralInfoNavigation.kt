/*
 * Registers the collateral info screen in a navigation graph and navigates to it. The plan id
 * travels as a query argument that the screen's view model reads back. Every callback goes
 * straight through to CollateralInfoRoute.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage

const val BNPL_COLLATERAL_INFO = "bnpl_collateral_info"
const val PLAN_ID = "planId"
/**
 * The {planId} placeholder makes planId a query argument. For example, navigating with "42" builds
 * bnpl_collateral_info?planId=42, which this pattern matches.
 */
const val COLLATERAL_INFO_ROUTE =
    "$BNPL_COLLATERAL_INFO?$PLAN_ID={planId}"

fun NavController.navigateToBnplCollateralInfo(planId: String) = navigate(
    "$BNPL_COLLATERAL_INFO?$PLAN_ID=$planId"
)

fun NavGraphBuilder.bnplCollateralInfoScreen(
    modifier: Modifier = Modifier,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onBack: () -> Unit,
    startOnboarding: (String, String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) = composable(
    route = COLLATERAL_INFO_ROUTE
) {
    CollateralInfoRoute(
        modifier = modifier,
        navigateToRoute = navigateToRoute,
        navigateWithWebView = navigateWithWebView,
        onBack = onBack,
        startOnboarding = startOnboarding,
        onDisplayMessage = onDisplayMessage
    )
}
