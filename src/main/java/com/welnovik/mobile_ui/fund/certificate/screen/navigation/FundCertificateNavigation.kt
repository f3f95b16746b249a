/*
 * Registers the certificate destination in a navigation graph and provides navigation to it. The
 * fund id travels as an optional query argument, which the destination reads back and passes to
 * FundCertificateRoute.
 */
package com.welnovik.mobile_ui.fund.certificate.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.mobile_ui.fund.certificate.screen.FundCertificateRoute

const val FUND_ID = "fundId"
const val FUND_CERTIFICATE_ROUTE = "certificate?$FUND_ID={$FUND_ID}"


fun NavController.navigateToFundCertificate(fundId: String) {
    // Builds the same shape as FUND_CERTIFICATE_ROUTE. For example, fundId "42" gives
    // "certificate?fundId=42".
    navigate("certificate?fundId=$fundId")
}

fun NavGraphBuilder.fundCertificateScreen(onBack: () -> Unit) {
    composable(route = FUND_CERTIFICATE_ROUTE) { navBackStackEntry ->
        val fundId = navBackStackEntry.arguments?.getString(FUND_ID)
        FundCertificateRoute(
            fundId = fundId,
            onBack = onBack
        )
    }
}
