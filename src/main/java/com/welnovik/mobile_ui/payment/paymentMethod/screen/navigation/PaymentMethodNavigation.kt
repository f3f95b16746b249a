/*
 * Adds the payment-method screen to a Compose navigation graph. The title and id travel as query
 * arguments in the route. The info object and the account list are stored in the calling entry's
 * saved state instead. The composable later reads them from previousBackStackEntry, so the writes
 * must happen before navigate. The screen must also be pushed directly on top of the entry that
 * wrote them.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.screen.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.paymentMethod.screen.PaymentMethodRoute

/**
 * The placeholders title and id become the string arguments that the composable reads back from
 * backStackEntry.arguments.
 */
const val PAYMENT_METHOD_ROUTE = "PaymentMethod" + "?title={title}&id={id}"

fun NavController.navigateToPaymentMethod(id: String, title: String, info: PaymentMethodInfoUiModel?,accounts: List<FundBankAccountItemUiModel>?) {
    // Objects that don't fit in the route are handed over through the current entry's saved state
    this.currentBackStackEntry?.savedStateHandle?.set("info", info)
    this.currentBackStackEntry?.savedStateHandle?.set("accounts", accounts)
    // Only the title is Uri-encoded, so spaces, '&' or '?' in it cannot split the query string.
    this.navigate("PaymentMethod" + "?title=${Uri.encode(title)}&id=$id")
}

fun NavGraphBuilder.paymentMethodScreen(
    navController: NavController,
    onNavigateToUploadReceipt: (PaymentMethodInfoUiModel, String?, String?, List<FundBankAccountItemUiModel>?) -> Unit,
    popUpPaymentFlow: () -> Unit
) {



    // Returns null when there is no previous entry or the "info" key was never set.
    fun getPaymentInfo(): PaymentMethodInfoUiModel? {
        return navController.previousBackStackEntry?.savedStateHandle?.get("info")
    }

    fun getAccounts(): List<FundBankAccountItemUiModel>? {
        return navController.previousBackStackEntry?.savedStateHandle?.get("accounts")
    }
    composable(
        PAYMENT_METHOD_ROUTE,
    ) { backStackEntry ->
        val info = getPaymentInfo()
        val accounts = getAccounts()
        // Either argument is null when it is missing from the arguments bundle.
        val paymentType = backStackEntry.arguments?.getString("title")
        val fundId = backStackEntry.arguments?.getString("id")
        PaymentMethodRoute(
            paymentMethodInfo = info,
            title = paymentType,
            id = fundId,
            bankAccounts = accounts,
            onNavigateToUploadReceipt = onNavigateToUploadReceipt,
            popUpPaymentFlow=popUpPaymentFlow
        )
    }
}
