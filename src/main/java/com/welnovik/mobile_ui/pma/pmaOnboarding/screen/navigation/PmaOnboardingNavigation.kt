/*
 * Registers the PMA onboarding destination in a Compose navigation graph and adds NavController
 * helpers to open it. The route carries dsCode, onbUuid and amount as query arguments. The
 * composable reads them back from the back-stack entry and hands them, with the caller's
 * callbacks, to PmaOnboardingRoute. navigateToPmaOnboarding pushes the screen, while
 * relaunchToPmaOnboarding first pops a given route.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.PmaOnboardingRoute

/**
 * The placeholder names must match the argument keys below and the strings built in both navigate
 * helpers.
 */
const val PMA_ONBOARDING_PMA_ROUTE = "PmaOnboarding?dsCode={dsCode}&onbUuid={onbUuid}&amount={amount}"
const val DS_CODE = "dsCode"
const val ONB_UUID = "onbUuid"
const val AMOUNT = "amount"
fun NavGraphBuilder.pmaOnboardingScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onCopyToClipboard: (String) -> Unit,
) {
    composable(
        route = PMA_ONBOARDING_PMA_ROUTE,
        arguments = listOf(
            navArgument(DS_CODE) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(ONB_UUID) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(AMOUNT) { type = NavType.LongType },
        ),
    ) { entry ->
        val dsCode = entry.arguments?.getString(DS_CODE)
        val onbUuid = entry.arguments?.getString(ONB_UUID)
        // If arguments is null, amount is null here and becomes 0L when passed on.
        val amount = entry.arguments?.getLong(AMOUNT)
        PmaOnboardingRoute(
            dsCode = dsCode,
            onbUuid = onbUuid,
            amount = amount ?: 0L,
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToWebView = onNavigateToWebView,
            onDisplayMessage = onDisplayMessage,
            onCopyToClipboard = onCopyToClipboard,
        )
    }
}

fun NavController.navigateToPmaOnboarding(
    dsCode: String?,
    onbUuid: String?,
    amount: Long?,
) {
    // A null amount is sent as 0, so the Long argument always gets a number.
    navigate("PmaOnboarding?dsCode=$dsCode&onbUuid=$onbUuid&amount=${amount ?: 0L}")
}

fun NavController.relaunchToPmaOnboarding(
    dsCode: String?,
    onbUuid: String?,
    amount: Long?,
    route: String,
) {
    navigate("PmaOnboarding?dsCode=$dsCode&onbUuid=$onbUuid&amount=${amount ?: 0L}") {
        // Pops the given route and everything above it, so Back does not return there.
        popUpTo(route) {
            inclusive = true
        }
    }
}
