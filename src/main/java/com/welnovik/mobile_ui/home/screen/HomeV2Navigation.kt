/*
 * Registers the home destination in a navigation graph and provides a way to navigate to it.
 * homeScreen maps HOME_ROUTE and a web deep link to HomeV2Route, passing every callback through
 * unchanged.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

/**
 * Both navigateToHome and the composable registration use this route, so they stay in step.
 */
const val HOME_ROUTE = "HOME"

fun NavController.navigateToHome(routeToPopUp: String? = null) {
	navigate(HOME_ROUTE) {
		// When a route is given, the back stack is popped up to and including it, so back cannot
		// return there; null leaves the stack as is.
		routeToPopUp?.let {
			popUpTo(it) {
				inclusive = true
			}
		}
	}
}


fun NavGraphBuilder.homeScreen(
	modifier: Modifier = Modifier,
	onRelaunchToLogin: () -> Unit,
	onPlayVideo: (String) -> Unit,
	navigateToChatbotScreen: () -> Unit,
	navigateToBnplCardsScreen: () -> Unit,
	showUpdateDialog: (String) -> Unit,
	navigateToRoute: (String) -> Unit,
	navigateWithWebView: (String, String?) -> Unit,
	onDisplayMessage: (SnackbarMessage) -> Unit,
) {
	composable(
		route = HOME_ROUTE,
		deepLinks = listOf(navDeepLink { uriPattern = "https://app.company.example/home" }),
	) {
		HomeV2Route(
			modifier = modifier,
			onRelaunchToLogin = onRelaunchToLogin,
			onPlayVideo = onPlayVideo,
			navigateToChatbotScreen = navigateToChatbotScreen,
			navigateToBnplCardsScreen = navigateToBnplCardsScreen,
			showUpdateDialog = showUpdateDialog,
			navigateToRoute = navigateToRoute,
			navigateWithWebView = navigateWithWebView,
			onDisplayMessage = onDisplayMessage,
		)
	}
}
