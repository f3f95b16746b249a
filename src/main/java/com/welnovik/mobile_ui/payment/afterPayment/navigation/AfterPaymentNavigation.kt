/*
 * Registers the after-payment destination, reachable by route or by an HTTPS receipt deep link.
 * The link's query values are copied into an AfterPaymentInfo, which is passed to
 * AfterPaymentRoute along with the relaunch callback.
 */
package com.welnovik.mobile_ui.payment.afterPayment.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

import com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentRoute

const val AFTER_PAYMENT_ROUTE = "AfterPayment"

fun NavGraphBuilder.afterPaymentScreen(onRelaunchTargetRoute: (String) -> Unit) {
    // When the screen is opened by its plain route, no such arguments exist, so every info field
    // is null.
    composable(
        AFTER_PAYMENT_ROUTE,
        deepLinks = listOf(navDeepLink { uriPattern = "https://app.payments.example/receipt/?status={status}&trace_no={trace_no}&amount={amount}&date={date}&time={time}" })
    ) { navBackStackEntry ->
        AfterPaymentRoute(
            onRelaunchTargetRoute = onRelaunchTargetRoute,
            info = AfterPaymentInfo(
                navBackStackEntry.arguments?.getString("status"),
                navBackStackEntry.arguments?.getString("trace_no"),
                navBackStackEntry.arguments?.getString("amount"),
                navBackStackEntry.arguments?.getString("date"),
                navBackStackEntry.arguments?.getString("time"),
            )
        )
    }
}
