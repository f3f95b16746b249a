/*
 * Registers the card settings screen under a single string route and adds a NavController call
 * that opens it. The graph builder passes the shared account view model and every callback
 * unchanged into BankCardSettingRoute, so the host graph decides what back, clipboard, web view,
 * login and snackbar actions do.
 */
package com.welnovik.mobile_ui.bank.setting.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.bank.setting.screen.BankCardSettingRoute

/**
 * Both the navigate call and the composable registration use this value, and they must match for
 * navigation to resolve.
 */
const val BANK_CARD_SETTING_ROUTE = "CardSetting"

fun NavController.navigateToBankCardSettingScreen() {
    navigate(BANK_CARD_SETTING_ROUTE)
}

fun NavGraphBuilder.bankCardSettingScreen(
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {
    composable(route = BANK_CARD_SETTING_ROUTE) {
        BankCardSettingRoute(
            bankAccountViewModel = bankAccountViewModel,
            onBack = onBack,
            onCopyToClipboard = onCopyToClipboard,
            onNavigateToWebView = onNavigateToWebView,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
