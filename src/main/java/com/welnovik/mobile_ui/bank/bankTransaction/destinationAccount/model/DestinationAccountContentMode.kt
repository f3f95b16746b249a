/*
 * Lists the two ways the destination account content can be shown.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.model

enum class DestinationAccountContentMode {
    POPULAR_ACCOUNT_LIST, INSERT_ACCOUNT_MANUALLY
}
