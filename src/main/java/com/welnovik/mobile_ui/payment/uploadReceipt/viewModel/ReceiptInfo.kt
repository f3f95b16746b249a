/*
 * Groups the four receipt fields, each with its own value and error, so one immutable object
 * describes the whole form. EMPTY starts every field unset.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.viewModel

data class ReceiptInfo(
    val imageUri: ImageUriInfo,
    val destinationBankAccount: BankAccountInfo,
    val date: DepositDateInfo,
    val trackingNumber: TrackNumberInfo,
) {
    companion object {
        val EMPTY = ReceiptInfo(
            ImageUriInfo.EMPTY,
            BankAccountInfo.EMPTY,
            DepositDateInfo.EMPTY,
            TrackNumberInfo.EMPTY,
        )
    }
}
