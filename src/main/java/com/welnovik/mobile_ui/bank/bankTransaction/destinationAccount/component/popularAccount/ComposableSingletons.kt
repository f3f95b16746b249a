package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.popularAccount

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView

/**
 * Shared composable lambdas used by the popular destination accounts list.
 */
internal object `ComposableSingletons$PopularDestinationAccountsKt` {
    // List item shown when there are no popular accounts.
    internal val `lambda$940802550`: @Composable LazyItemScope.() -> Unit = {
        BankTransactionFailureView(
            text = stringResource(R.string.bank_destination_account_popular_accounts_no_account_message),
        )
    }
}
