/*
 * Registers the mandate receipt destination in a navigation graph, with a NavController helper to
 * reach it. Both the route and a web deep link put arguments on the back-stack entry. The
 * destination reads onboarding id, status and message from those arguments and passes them, with
 * the resume callback, to MandateReceiptRoute.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

import android.os.Bundle
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

const val MANDATE_SUCCESS_RECEIPT_ROUTE = "dd_receipt?onb_id={onb_id}"
const val RECEIPT_ONB_ID = "onb_id"
const val RECEIPT_STATUS = "status"
const val RECEIPT_MESSAGE = "message"


fun NavController.navigateToMandateReceipt(onbId: String) {
    // Only onb_id is sent here, so status and message read back as null.
    navigate("dd_receipt?$RECEIPT_ONB_ID=$onbId")
}

fun NavGraphBuilder.mandateSuccessReceiptScreen(
    modifier: Modifier=Modifier,
    resumeOnboarding: (String?, String?) -> Unit,
) {
    composable(
        route = MANDATE_SUCCESS_RECEIPT_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "https://app.mobilepay.example/cf/plan/receipt/{$RECEIPT_ONB_ID}/?status={$RECEIPT_STATUS}&message={$RECEIPT_MESSAGE}"
            },
        ),
    ) { navBackStackEntry ->

        val args: Bundle? = navBackStackEntry.arguments
        val statusArg: String? = args?.getString(RECEIPT_STATUS)
        val status: MandateReceiptStates? = statusArg?.let {
            // A status such as "active" that differs from an enum name makes valueOf throw.
            // runCatching turns that into a null status instead of a crash.
            runCatching { MandateReceiptStates.valueOf(it) }.getOrNull()
        }

        val onbId: String? = args?.getString(RECEIPT_ONB_ID)
        val message: String? = args?.getString(RECEIPT_MESSAGE)


        MandateReceiptRoute(
            status = status,
            message = message,
            resumeOnboarding = resumeOnboarding,
            onbId = onbId,
            modifier = modifier,
        )
    }
}
