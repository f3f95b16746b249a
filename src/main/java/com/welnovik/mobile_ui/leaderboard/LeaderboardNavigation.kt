/*
 * Registers the leaderboard root destination in an enclosing navigation graph. Callers can reach
 * it either by its route or through a web deep link that carries a slug.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

const val LEADERBOARD_LIST_ROUTE = "leaderboard_list_route"
const val LEADERBOARD_GUIDE_ROUTE = "leaderboard_guide_route"
const val LEADERBOARD_SLUG_ARG = "leaderBoardSlugArg"
/**
 * The slug is a query parameter, so the route pattern can match with or without it.
 */
const val LEADERBOARD_ROOT_ROUTE =
    "leaderboard_root_route?slug={${LEADERBOARD_SLUG_ARG}}"

/**
 * Cutting at '?' gives "leaderboard_root_route", so this navigates there with no slug supplied.
 */
fun NavController.navigateToLeaderboard() = navigate(LEADERBOARD_ROOT_ROUTE.substringBefore('?'))

fun NavGraphBuilder.leaderboardScreen(
    modifier: Modifier = Modifier,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit,
    onBack: () -> Unit
) {
    composable(
        route = LEADERBOARD_ROOT_ROUTE,
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.sample-host.example/leaderboard/{${LEADERBOARD_SLUG_ARG}}" }
        )
    ) {
        // No view model is passed, so the default hiltViewModel() resolves one scoped to this
        // destination's back stack entry.
        LeaderBoardRootScreen(
            modifier = modifier,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToWebView = onNavigateToWebView,
            onBack = onBack
        )
    }
}
