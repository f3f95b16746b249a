package com.welnovik.mobile_ui.bank.history.historyDetail.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel

/**
 * Preview of the receipt with sample data in its shared state; unsharedReceiptPreview shows the
 * unshared state.
 */
val sharedReceiptPreview = @Composable {
    ReceiptContent(
        transaction = BankTransactionItemUiModel.PREVIEW,
        showShareReceiptModal = true,
        onToggleShareReceiptSheet = {},
        modifier = Modifier
    )
}

val unsharedReceiptPreview = @Composable {
    ReceiptContent(
        transaction = BankTransactionItemUiModel.PREVIEW,
        showShareReceiptModal = false,
        onToggleShareReceiptSheet = {},
        modifier = Modifier
    )
}
