/*
 * Renders TransferConfirmationModal for the Compose tooling preview, feeding it the EMPTY
 * constants for confirmation state, transaction data and timer state, plus lambdas that do
 * nothing.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.viewModel.timer.TimerState

@Preview
@Composable
fun TransferConfirmationModalContent() {
    // Arguments are positional, so this order must match the TransferConfirmationModal signature;
    // if parameters there are reordered or added, this call breaks or passes values to the wrong
    // slots.
    TransferConfirmationModal(
        TransferConfirmationContract.State.EMPTY,
        {},
        CurrentBankTransactionData.EMPTY,
        {},
        {},
        TimerState.EMPTY,
        {},
        {})
}
