/*
 * The error kinds stored in the error slot of each receipt field holder.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

enum class ReceiptInfoErrorType {
    BANK_ACCOUNT,
    UPLOAD_RECEIPT,
    DATE,
    TRACK_NUMBER
}
