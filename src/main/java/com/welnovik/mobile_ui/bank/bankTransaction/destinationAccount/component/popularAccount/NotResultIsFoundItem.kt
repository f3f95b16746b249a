/*
 * Shows the no-popular-account message through the shared bank failure view.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.popularAccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView

/**
 * The list row shown when no popular account is left to show.
 */
@Composable
internal fun NotResultIsFoundItem() {
    // The text comes from a string resource, so it follows the app's locale.
    BankTransactionFailureView(
        text = stringResource(R.string.bank_destination_account_popular_accounts_no_account_message),
    )
}
