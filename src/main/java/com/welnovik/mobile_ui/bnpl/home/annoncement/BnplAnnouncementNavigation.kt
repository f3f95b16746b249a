/*
 * Adds the BNPL announcement destination to a navigation graph, reachable by its route name or a
 * matching deep-link URI, and passes the caller's navigation and snackbar callbacks unchanged to
 * BnplAnnouncementRoute.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

const val BNPL_ANNOUNCEMENT_ROUTE = "bnpl_announcement"
/**
 * Used as the deep link's uriPattern, so an incoming link matching this URI opens the same
 * destination as the route.
 */
const val BNPL_ANNOUNCEMENT_DEEP_LINK = "https://app.bnpl.example/announcement"

fun NavGraphBuilder.bnplAnnouncementScreen(
    navigateToRoute: (route: String) -> Unit,
    navigateToWebView: (title: String, url: String?) -> Unit,
    displayMessage: (message: SnackbarMessage) -> Unit,
) {
    composable(
        route = BNPL_ANNOUNCEMENT_ROUTE,
        deepLinks = listOf(navDeepLink { uriPattern = BNPL_ANNOUNCEMENT_DEEP_LINK })
    ) {
        BnplAnnouncementRoute(
            onNavigateToRoute = navigateToRoute,
            onNavigateToWebView = navigateToWebView,
            displayMessage = displayMessage
        )
    }
}
