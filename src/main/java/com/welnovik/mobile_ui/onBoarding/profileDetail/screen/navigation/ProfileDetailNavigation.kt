/*
 * Registers the profile detail screen in a Compose navigation graph and adds a matching navigate
 * shortcut. Every callback is handed unchanged to ProfileDetailRoute, so the caller decides how
 * back, login, activation, snackbar and clipboard actions are carried out.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.ProfileDetailRoute

/**
 * Shared by the registered destination and navigateToProfileDetail, so both stay in step when it
 * changes.
 */
const val PROFILE_DETAIL_ROUTE = "ProfileDetail"

fun NavController.navigateToProfileDetail() = navigate(route = PROFILE_DETAIL_ROUTE)

fun NavGraphBuilder.profileDetailScreen(
    onBack: () -> Unit,
    onNavigateToLogin: (Boolean) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToActivation: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
) {
    composable(route = PROFILE_DETAIL_ROUTE) {
        ProfileDetailRoute(
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onNavigateToActivation = onNavigateToActivation,
            onCopyToClipboard = onCopyToClipboard
        )
    }
}
