/*
 * Adds the renewal result destination to a navigation graph. It can be opened by its route or by a
 * deep link whose query carries a status and a message. Both values are read from the entry's
 * arguments and passed to the screen. The retry action reports this destination's route back to
 * the caller.
 */
package com.welnovik.mobile_ui.bank.bankRenewalResult.screen.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.mobile_ui.bank.bankRenewalResult.screen.BankRenewalResultScreen

const val BANK_RENEWAL_RESULT_ROUTE = "BankRenewalResult"

const val STATUS = "status"

const val MESSAGE = "message"

fun NavGraphBuilder.bankRenewalResult(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onRelaunchToBank: (String) -> Unit
) {
        composable(
            route = BANK_RENEWAL_RESULT_ROUTE,
            deepLinks = listOf(
                navDeepLink { uriPattern = "https://app.example/receipt/bank-license-renewal?$STATUS={$STATUS}&$MESSAGE={$MESSAGE}" }
            )
        ) { entry ->
            val status = entry.arguments?.getString(STATUS)
            // Either value is null when the entry has no arguments or the link leaves that key
            // out, and the screen gets it as is.
            val message = entry.arguments?.getString(MESSAGE)
            // Keying remember on the callback keeps the same retry lambda across recompositions
            // until a new onRelaunchToBank arrives.
            val onRetry: () -> Unit = remember(onRelaunchToBank) { {onRelaunchToBank(BANK_RENEWAL_RESULT_ROUTE)} }
            BankRenewalResultScreen(
                status = status,
                msg = message,
                modifier = modifier,
                onRelaunchToBank = onRetry,
                onBack = onBack
            )
        }
}
