/*
 * Holds the entered tracking number text, with an optional validation error.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

data class TrackNumberInfo(
    val item: String?,
    val error: ReceiptInfoErrorType?,
) {
    companion object {
        val EMPTY = TrackNumberInfo(null, null)
    }
}
