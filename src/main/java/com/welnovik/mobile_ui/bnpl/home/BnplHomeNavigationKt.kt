/*
 * Adds the BNPL home destination to a navigation graph under a fixed route. The destination's
 * content is BnplHomeScreen, which gets the caller's modifier and callbacks. The screen therefore
 * reaches other destinations only through these lambdas, which the caller supplies.
 */
@file:JvmName("BnplHomeNavigationKt")

package com.welnovik.mobile_ui.bnpl.home

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage

/**
 * The route string that registers this destination, so navigating to "bnpl_home" opens it.
 */
const val BNPL_HOME_ROUTE = "bnpl_home"

@Suppress("LongParameterList")
fun NavGraphBuilder.bnplHomeScreen(
    modifier: Modifier = Modifier,
    navigateToPurchases: () -> Unit,
    navigateToMerchantCategories: (Int?) -> Unit,
    showUpdateDialog: (String) -> Unit,
    navigateUp: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onRelaunchToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    composable(BNPL_HOME_ROUTE) {
        // Arguments are named, so their order here does not matter. onNavigateToRoute is passed as
        // navigateToRoute, and every other callback keeps its name.
        BnplHomeScreen(
            modifier = modifier,
            navigateToPurchases = navigateToPurchases,
            navigateToMerchantCategories = navigateToMerchantCategories,
            navigateUp = navigateUp,
            showUpdateDialog = showUpdateDialog,
            navigateToRoute = onNavigateToRoute,
            onRelaunchToLogin = onRelaunchToLogin,
            displayMessage = displayMessage,
            navigateWithWebView = navigateWithWebView,
        )
    }
}
