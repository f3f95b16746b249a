/*
 * Registers the profile screen in a Compose navigation graph under a fixed route and a web deep
 * link. Every navigation, messaging, dialer and web view callback is handed straight through to
 * ProfileRoute, along with the shared BankAccountViewModel, so the host performs all actual
 * navigation.
 */
package com.welnovik.mobile_ui.profile.screen.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.profile.screen.ProfileRoute

/**
 * Navigation to this destination must use this exact string; the route takes no arguments.
 */
const val PROFILE_SCREEN_ROUTE = "profile"

/**
 * Can only be called inside a NavGraphBuilder, such as a NavHost builder block.
 */
fun NavGraphBuilder.profileScreen(
    bankAccountViewModel: BankAccountViewModel,
    onUserInfoClick: () -> Unit,
    onRelaunchToLogin: (afterSignOut: Boolean) -> Unit,
    onNavigateToActivation: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onNavigateToReferralScreen: () -> Unit,
    onNavigateToVoucherScreen: () -> Unit,
    onNavigateToFundTransactions: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onOpenDialer: (phoneNumber: String) -> Unit,
    onToggleSoftUpdateSheet: (storeUrl: String) -> Unit,
    onNavigateToPrize: () -> Unit,
    onNavigateToRoute: (route: String) -> Unit,
    onNavigateToFaqCategories: () -> Unit,
    onNavigateToRegulations: () -> Unit,
    openWebView: (url: String) -> Unit,
    onBack: () -> Unit
) {
    // The route and the deep link open the same destination, so ProfileRoute receives no
    // navigation arguments either way.
    composable(
        route = PROFILE_SCREEN_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // The pattern has no placeholders or query parameters, so only this exact path
                // matches and the link carries no data.
                uriPattern = "https://app.wallet.example/profile"
            }
        )
    ) {
        // onRelaunchToLogin is wrapped in a lambda that passes the sign-out flag through
        // unchanged, and a bare Modifier is passed, so no layout changes are applied here.
        ProfileRoute(
            bankAccountViewModel = bankAccountViewModel,
            onUserInfoClick = onUserInfoClick,
            onNavigateToActivation = onNavigateToActivation,
            onNavigateToHistory = onNavigateToHistory,
            onNavigateToReferral = onNavigateToReferralScreen,
            onNavigateToFundTransactions = onNavigateToFundTransactions,
            onNavigateToVoucher = onNavigateToVoucherScreen,
            onNavigateToFaqCategories = onNavigateToFaqCategories,
            onNavigateToRegulations = onNavigateToRegulations,
            onNavigateToPrize = onNavigateToPrize,
            onRelaunchToLogin = { isAfterSignOut -> onRelaunchToLogin(isAfterSignOut) },
            onOpenDialer = onOpenDialer,
            onToggleSoftUpdateSheet = onToggleSoftUpdateSheet,
            openWebView = openWebView,
            onBack = onBack,
            onNavigateToRoute = onNavigateToRoute,
            onDisplayMessage = onDisplayMessage,
            modifier = Modifier
        )
    }
}
