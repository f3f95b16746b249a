/*
 * Holds the picked receipt image's Uri, with an optional validation error.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

import android.net.Uri

data class ImageUriInfo(
    val item: Uri?,
    val error: ReceiptInfoErrorType?,
) {
    companion object {
        val EMPTY = ImageUriInfo(null, null)
    }
}
