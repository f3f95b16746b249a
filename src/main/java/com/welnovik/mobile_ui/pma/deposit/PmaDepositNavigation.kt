/*
 * Adds the PMA deposit destination to a navigation graph and gives a helper that navigates to it
 * with a prx query value. navigateToPmaDeposit builds a concrete URL that matches the templated
 * route registered by pmaDepositScreen, which hosts PmaDepositRoute.
 */
package com.welnovik.mobile_ui.pma.deposit

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel

/**
 * The {prx} placeholder has the same name as PMA_DEPOSIT_ARG, so a URL built with that name fills
 * it.
 */
const val PMA_DEPOSIT_ROUTE = "PMA_DEPOSIT_ROUTE?prx={prx}"

const val PMA_DEPOSIT_ARG = "prx"


fun NavController.navigateToPmaDeposit(prx: String) {
    // The value goes in as given; for example, prx = "abc" navigates to
    // "PMA_DEPOSIT_ROUTE?prx=abc".
    this.navigate("PMA_DEPOSIT_ROUTE?$PMA_DEPOSIT_ARG=$prx")
}

fun NavGraphBuilder.pmaDepositScreen(
    modifier: Modifier = Modifier,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    navigateToPdf: (String, String) -> Unit,
    onNavigateToPaymentMethod: (
        String,
        String,
        PaymentMethodInfoUiModel?,
        List<FundBankAccountItemUiModel>?
    ) -> Unit,
    onBack: () -> Unit,
) {
    composable(
        route = PMA_DEPOSIT_ROUTE,
    ) {
        // Only the modifier and the callbacks are passed on; no argument is read from the back
        // stack entry here.
        PmaDepositRoute(
            modifier = modifier,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            navigateToPdf = navigateToPdf,
            onNavigateToPaymentMethod = onNavigateToPaymentMethod,
            onBack = onBack
        )
    }
}
