/*
 * Pairs a text field's string with an error flag; Empty is blank and error-free.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel

data class TextFieldData(
    val value: String,
    val hasError: Boolean
) {
    companion object {
        val Empty = TextFieldData("", false)
    }
}
