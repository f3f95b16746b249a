/*
 * Renders UploadReceiptContent in a Compose preview with fixed sample values, so the
 * upload-receipt form can be seen in the IDE. showDatePicker is the only argument passed as state:
 * a remembered MutableState that starts at true, so the date picker also shows as open. The
 * uploading state is passed as DataStateEmpty.Empty.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.ReceiptInfo

/**
 * The opt-in is needed because rememberModalBottomSheetState and SheetState are experimental
 * Material3 APIs. The remembered sheet state starts hidden by default, even though
 * showBankAccountSheet is passed as true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview(showBackground = true)
fun UploadReceiptContentPreview() {
    // Uses EMPTY placeholders and no-op callbacks; title falls back to an empty string when
    // PREVIEW has none, and the bank-account sheet is forced open.
    UploadReceiptContent(
        title = FundItemUiModel.PREVIEW.fundName ?: "",
        bankAccounts = listOf(FundBankAccountItemUiModel.EMPTY),
        receiptInfo = ReceiptInfo.EMPTY,
        sheetState = rememberModalBottomSheetState(),
        showBankAccountSheet = true,
        onToggleBankAccountSheet = {},
        onSelectBankAccount = {},
        showDatePicker = remember { mutableStateOf(true) },
        onToggleDatePicker = {},
        onConfirmSelectedDate = {},
        onLaunchPhotoPicker = {},
        onTrackingNumberChanged = {},
        uploading = DataStateEmpty.Empty,
        onDismissUploadedReceiptPhoto = {},
    )

}
