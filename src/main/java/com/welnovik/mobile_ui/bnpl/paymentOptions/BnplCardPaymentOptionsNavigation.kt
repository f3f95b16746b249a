/*
 * Registers the BNPL payment-options screen, which can be reached by route or by deep link, and
 * passes the wallet id as the wallet_id argument. BnplCardPaymentOptionsViewModel reads that key
 * from its SavedStateHandle, so the route, the deep link and the view model must all use the same
 * key.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage

internal const val WALLET_ID = "wallet_id"

const val BNPL_PAYMENT_OPTIONS_ROUTE = "bnplPaymentOptionsRoute?$WALLET_ID={$WALLET_ID}"
/**
 * The deep link's id query parameter fills wallet_id, the same argument the route carries.
 */
private const val BNPL_PAYMENT_OPTIONS_DEEP_LINK = "https://app.wallet.example/bnpl/plans?id={${WALLET_ID}}"

fun NavController.navigateToBnplPaymentOptions(walletId: String) {
    // The prefix must match BNPL_PAYMENT_OPTIONS_ROUTE exactly so that this concrete route
    // resolves to the registered destination.
    navigate("bnplPaymentOptionsRoute?$WALLET_ID=$walletId")
}

internal fun NavGraphBuilder.bnplPaymentOptions(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = BNPL_PAYMENT_OPTIONS_ROUTE,
        arguments = listOf(navArgument(WALLET_ID) { type = NavType.StringType }),
        deepLinks = listOf(navDeepLink { uriPattern = BNPL_PAYMENT_OPTIONS_DEEP_LINK }),
    ) {
        BnplCardPaymentOptionsRoute(
            modifier = modifier,
            onBack = onBack,
            onDisplayMessage = onDisplayMessage
        )
    }
}
