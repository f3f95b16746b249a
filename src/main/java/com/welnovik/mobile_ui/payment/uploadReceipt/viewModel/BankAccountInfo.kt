/*
 * Pairs the chosen destination account with an optional validation error, and EMPTY means nothing
 * chosen and no error.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel

data class BankAccountInfo(
    val item: FundBankAccountItemUiModel?,
    val error: ReceiptInfoErrorType?,
) {
    companion object {
        val EMPTY = BankAccountInfo(null, null)
    }
}
