/*
 * Adds the all-services destination to a navigation graph under one route, reachable by
 * navigateToHomeAllServices or by a matching deep link, and passes the caller's three callbacks
 * unchanged to HomeAllServicesRoute.
 */
package com.welnovik.mobile_ui.home.services

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

internal const val HOME_ALL_SERVICES_ROUTE = "allServices"

fun NavController.navigateToHomeAllServices() = navigate(HOME_ALL_SERVICES_ROUTE)


fun NavGraphBuilder.homeAllServices(
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit,
) {
    composable(
        route = HOME_ALL_SERVICES_ROUTE,
        deepLinks = listOf(navDeepLink {
            // A link whose URI matches this pattern opens this same destination.
            uriPattern = "https://app.vendor.example/home/services/"
        }),
    ) {
        HomeAllServicesRoute(
            onBack = onBack,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToWebView = onNavigateToWebView
        )
    }
}
