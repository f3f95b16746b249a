/*
 * Registers the FAQ list destination in a navigation graph and gives a NavController helper that
 * opens it, both keyed by the same route constant.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val FAQ_LIST_ROUTE = "FaqList"

fun NavController.navigateToFaqList() {
    navigate(FAQ_LIST_ROUTE)
}

fun NavGraphBuilder.faqListScreen(
    onBack: () -> Unit,
    onOpenDialer: (String) -> Unit,
    onNavigateToFaqDetail: (Int) -> Unit

) {
    // Passes the back, dialer and detail callbacks unchanged into FaqListRoute, with the detail
    // callback taking an Int.
    composable(route = FAQ_LIST_ROUTE) {
        FaqListRoute(
            onNavigateToFaqDetail = onNavigateToFaqDetail,
            onBack = onBack,
            onOpenDialer = onOpenDialer
        )
    }
}
