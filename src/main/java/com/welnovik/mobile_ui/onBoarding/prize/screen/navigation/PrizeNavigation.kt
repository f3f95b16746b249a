/*
 * Adds the prize destination to a navigation graph and gives a NavController a way to open it. The
 * destination can be reached by navigating to Prize_ROUTE or through an https deep link, and it
 * passes the caller's three callbacks unchanged to PrizeRoute.
 */
package com.welnovik.mobile_ui.onBoarding.prize.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.mobile_ui.onBoarding.prize.screen.PrizeRoute

internal const val Prize_ROUTE = "prize"

internal fun NavController.navigateToPrize(){
    this.navigate(Prize_ROUTE)
}

internal fun NavGraphBuilder.prizeScreen(
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit
){
    composable(
        route = Prize_ROUTE,
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.sample-host.example/prize" }
        )
    ) {
        PrizeRoute(
            onBack = onBack,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToWebView = onNavigateToWebView
        )
    }
}
