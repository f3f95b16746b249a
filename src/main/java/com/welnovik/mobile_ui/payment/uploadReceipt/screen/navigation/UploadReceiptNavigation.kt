/*
 * Registers the upload-receipt destination and the call that opens it. The caller stores the
 * payment info and the account list on its own back-stack entry, then navigates with id and title
 * in the route. The destination reads the route arguments and that previous entry's saved state
 * before building UploadReceiptRoute.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.payment.uploadReceipt.screen.UploadReceiptRoute

const val UPLOAD_RECEIPT_ROUTE = "UploadReceipt?id={id}&title={title}"

fun NavController.navigateToUploadReceipt(
    info: PaymentMethodInfoUiModel,
    id: String?,
    title: String?,
    accounts: List<FundBankAccountItemUiModel>?,
) {
    // Both values must be set before navigate is called, because navigate turns this entry into
    // previousBackStackEntry, which is where the destination reads them under the same keys.
    currentBackStackEntry?.savedStateHandle?.set("info", info)
    currentBackStackEntry?.savedStateHandle?.set("accounts", accounts)
    // Only title is URI-encoded, so spaces or reserved characters in it survive the query string.
    navigate("UploadReceipt?id=$id&title=${title?.let { Uri.encode(it) }}")
}

fun NavGraphBuilder.uploadReceiptScreen(
    navController: NavController,
    onNavigateToLogin: () -> Unit,
    popUpPaymentFlow: () -> Unit,
    onRelaunchToHistoryScreen: () -> Unit,
    onRelaunchToPmaHistoryDetail: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(UPLOAD_RECEIPT_ROUTE) {
        val id = it.arguments?.getString("id")
        val title = it.arguments?.getString("title")
        // With no previous entry or no "info" key, info stays null and is passed on as null,
        // unlike the other values, which fall back to empty.
        val info = navController.previousBackStackEntry?.savedStateHandle?.get<PaymentMethodInfoUiModel>(
            "info"
        )
        val bankAccounts = navController.previousBackStackEntry?.savedStateHandle?.get<List<FundBankAccountItemUiModel>>("accounts")

        UploadReceiptRoute(
            id = id.orEmpty(),
            title = title.orEmpty(),
            bankAccounts = bankAccounts.orEmpty(),
            paymentMethodInfo = info,
            onNavigateToLogin = onNavigateToLogin,
            popUpPaymentFlow = popUpPaymentFlow,
            onDisplayMessage = onDisplayMessage,
            onRelaunchToHistoryScreen = onRelaunchToHistoryScreen,
            onRelaunchToPmaHistoryDetail = onRelaunchToPmaHistoryDetail
        )
    }
}
