/*
 * Registers the after-payment screen in a navigation graph, reachable by its route name or by a
 * receipt deep link. Query values from the link are read as nullable strings and packed into
 * AfterPaymentInfo. They are handed to PmaAfterPaymentRoute with the onboarding id and the
 * caller's unchanged callbacks.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.afterPayment

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo

/**
 * Plain route name; navigating by it without the deep link leaves every value read below null.
 */
const val AFTER_PAYMENT_ROUTE = "PmaAfterPayment"


fun NavGraphBuilder.pmaAfterPaymentScreen(
    onCopyToClipboard: (String) -> Unit,
    onLaunchPmaOnboarding: (url: String?, pmaOnbId:String, pmaHistoryId:Long, pmaCode:String)->Unit,
    navigateToPmaScreen: () -> Unit
) {


    composable(
        route = AFTER_PAYMENT_ROUTE,
        deepLinks = listOf(navDeepLink {
            // Each placeholder becomes a string argument of the same name, so a link ending in
            // status=SUCCESS&...&onb_id=42 gives status "SUCCESS" and onb_id "42".
            uriPattern =
                "https://app.example/pma/receipt/?status={status}&trace_no={trace_no}&amount={amount}&date={date}&time={time}&onb_id={onb_id}"
        })
    ) {

        // An absent parameter or a null arguments bundle gives null instead of failing, and no
        // value is checked here.
        val status:String? = it.arguments?.getString("status")
        val traceNo:String? = it.arguments?.getString("trace_no")
        val amount:String? = it.arguments?.getString("amount")
        val date:String? = it.arguments?.getString("date")
        val time:String? = it.arguments?.getString("time")
        val pmaOnbId:String? = it.arguments?.getString("onb_id")

        // The values go to AfterPaymentInfo by position, so their order must follow its
        // constructor.
        PmaAfterPaymentRoute(
            info = AfterPaymentInfo(
                status,
                traceNo,
                amount,
                date,
                time
            ),
            pmaOnbId = pmaOnbId,
            onLaunchPmaOnboarding = onLaunchPmaOnboarding,
            navigateToPmaScreen = navigateToPmaScreen,
            onCopyToClipboard = onCopyToClipboard
        )
    }
}
