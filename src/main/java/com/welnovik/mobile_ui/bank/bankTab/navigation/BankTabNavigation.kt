/*
 * Registers the bank tab destination in a navigation graph and gives a helper to go to it.
 * navigateToBankTab pushes BANK_TAB_ROUTE and can first clear the back stack up to and including a
 * given route. bankScreen declares that same route with one https deep link and renders
 * BankTabRoute, passing every callback and the view model through unchanged. These are captured
 * when the graph is built, so the host must supply them all up front.
 */
package com.welnovik.mobile_ui.bank.bankTab.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.screen.BankTabRoute
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel

/**
 * Both navigate and composable use this value, so changing it in only one place would leave
 * navigation with no matching destination.
 */
const val BANK_TAB_ROUTE = "BANK"

fun NavController.navigateToBankTab(
    popUpToRoute: String? = null
) {
    this.navigate(BANK_TAB_ROUTE) {
        // With null, nothing is popped and the tab is pushed on top of the current stack. With a
        // route, that route and everything above it are removed first, so passing a login route
        // leaves no way back to login.
        popUpToRoute?.let {
            popUpTo(it) {
                inclusive = true
            }
        }
    }
}

fun NavGraphBuilder.bankScreen(
    modifier: Modifier = Modifier,
    bankAccountViewModel: BankAccountViewModel,
    onNavigateToBankOnboarding: () -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onPlayVideo: (String) -> Unit,
    onNavigateToBankActivationResult: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onCallSupport: (supportNumber: String) -> Unit,
    onNavigateToMoneyTransfer: () -> Unit,
    onNavigateToBankTransactionHistoryScreen: (accountNumber: String) -> Unit,
    onNavigateToBankTransactionDetail: (sourceAccount: BankTransactionItemUiModel) -> Unit,
    onNavigateToAssetBackScreen: (googlePlayPath: String) -> Unit,
    onNavigateToBankCardSettingScreen: () -> Unit,
) {
    composable(
        route = BANK_TAB_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // Opening this URI also lands on the bank tab itself, not on a separate screen.
                uriPattern = "https://app.sample.example/card"
            }
        )
    ) {
        // Every argument is forwarded as is, and this builder adds no logic of its own.
        BankTabRoute(
            bankAccountViewModel = bankAccountViewModel,
            onNavigateToBankOnboarding = onNavigateToBankOnboarding,
            onRelaunchToLogin = onRelaunchToLogin,
            onDisplayMessage = onDisplayMessage,
            onPlayVideo = onPlayVideo,
            onNavigateToBankActivationResult = onNavigateToBankActivationResult,
            onNavigateToWebView = onNavigateToWebView,
            onCallSupport = onCallSupport,
            onNavigateToMoneyTransfer = onNavigateToMoneyTransfer,
            onNavigateToBankTransactionHistoryScreen = onNavigateToBankTransactionHistoryScreen,
            onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
            onNavigateToAssetBackScreen = onNavigateToAssetBackScreen,
            onNavigateToBankCardSettingScreen = onNavigateToBankCardSettingScreen,
            modifier = modifier
        )
    }
}
