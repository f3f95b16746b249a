/*
 * Holds the picked deposit date as a JalaliCalendar, with an optional validation error.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

import ir.huri.jcal.JalaliCalendar

data class DepositDateInfo(
    val item: JalaliCalendar?,
    val error: ReceiptInfoErrorType?,
) {
    companion object {
        val EMPTY = DepositDateInfo(null, null)
    }
}
