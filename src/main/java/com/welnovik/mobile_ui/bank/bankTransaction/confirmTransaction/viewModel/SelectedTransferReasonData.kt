/*
 * Holds the chosen transfer reason with its error flag; EMPTY pairs DropDownItemModel.EMPTY with
 * hasError false.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel

import com.welnovik.designSystem.DropDownItemModel

data class SelectedTransferReasonData(
    val reason: DropDownItemModel,
    val hasError: Boolean
) {
    companion object {
        val EMPTY = SelectedTransferReasonData(DropDownItemModel.EMPTY, false)
    }
}
