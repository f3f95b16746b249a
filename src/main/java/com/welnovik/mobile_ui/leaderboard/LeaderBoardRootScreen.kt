/*
 * Hosts the leaderboard feature's own nested navigation graph. The list is the start destination,
 * and the guide is pushed on top of it. One view model is resolved once at this level and handed
 * to both destinations, so they share its state. Outer route changes, web-view requests and
 * leaving the feature are passed through to the caller's callbacks.
 */
package com.welnovik.mobile_ui.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun LeaderBoardRootScreen(
    modifier: Modifier = Modifier,
    viewModel: LeaderboardViewModel = hiltViewModel(),
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the inner back stack survives recomposition; it is separate from the
    // controller of the graph that hosts this screen.
    val navController: NavHostController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = LEADERBOARD_LIST_ROUTE
    ) {
        composable(route = LEADERBOARD_LIST_ROUTE) {
            // Back here goes to the caller, because the list is the start destination and has
            // nothing below it on the inner stack.
            LeaderBoardListRoute(
                modifier = modifier,
                viewModel = viewModel,
                onNavigateToRoute = onNavigateToRoute,
                onNavigateToWebView = onNavigateToWebView,
                onBack = onBack,
                onGuideIconClicked = {
                    navController.navigate(LEADERBOARD_GUIDE_ROUTE)
                }
            )
        }

        composable(route = LEADERBOARD_GUIDE_ROUTE) {
            LeaderBoardGuideRoute(
                modifier = modifier,
                viewModel = viewModel,
                onNavigateToRoute = onNavigateToRoute,
                onNavigateToWebView = onNavigateToWebView,
                onBack = {
                    navController.navigateUp()
                }
            )
        }
    }
}
