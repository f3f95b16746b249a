/*
 * Registers the recommendation after-payment receipt screen, reachable by route name or by a deep
 * link whose query parameters carry the payment result. The entry's arguments are packed into
 * AfterPaymentInfo and passed, with the callbacks, to RecommendationAfterPaymentRoute.
 */
package com.welnovik.mobile_ui.recommendation.receipt.afterPayment.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo
import com.welnovik.mobile_ui.recommendation.receipt.afterPayment.RecommendationAfterPaymentRoute

/**
 * Names the destination both when registering it and when navigating to it directly.
 */
const val RECOMMENDATION_AFTER_PAYMENT_ROUTE = "RecommendationAfterPayment"

fun NavGraphBuilder.recommendationAfterPaymentScreen(
    modifier: Modifier = Modifier,
    onRelaunchToRecommendations: () -> Unit,
    onCopyToClipboard: (String) -> Unit
) {
    composable(
        route = RECOMMENDATION_AFTER_PAYMENT_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // Each braced placeholder becomes a string argument under the same name, read back
                // below.
                uriPattern =
                    "https://app.shop.example/recommendations/receipt/?status={status}&trace_no={trace_no}&amount={amount}&date={date}&time={time}"
            },
        )
    ) {
        // Opened by route instead of the deep link, these keys are absent, so each value is null.
        val args = it.arguments
        val status = args?.getString("status")
        val trace_no = args?.getString("trace_no")
        val amount = args?.getString("amount")
        val date = args?.getString("date")
        val time = args?.getString("time")
        val paymentInfo = AfterPaymentInfo(status, trace_no, amount, date, time)

        RecommendationAfterPaymentRoute(
            modifier = modifier,
            info = paymentInfo,
            onRelaunchToRecommendations = onRelaunchToRecommendations,
            onCopyToClipboard = onCopyToClipboard
        )
    }
}
