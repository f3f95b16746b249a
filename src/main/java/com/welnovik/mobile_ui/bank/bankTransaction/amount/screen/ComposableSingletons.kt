/*
 * Renders TransferAmountScreen with fixed sample data for a preview: a preview account, a loaded
 * balance that is shown, a card transaction type and an empty amount. Every callback is an empty
 * lambda, so typing or tapping in the preview changes nothing.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.screen

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.DataState

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    // Preview content for the transfer amount screen
    internal val transferAmountPreview: @Composable (() -> Unit) =
        @Composable {
            // The balance is already wrapped in DataState.Success, so the preview shows the screen
            // with its balance loaded.
            TransferAmountScreen(
                accountInfo = BankAccountUiModel.PREVIEW,
                balance = DataState.Success(BalanceUiModel.PREVIEW),
                showBalance = true,
                transactionType = TransactionType.CARD(),
                amount = TextInputEntry.EMPTY,
                onAmountChanged = {},
                onButtonClick = {},
                onToggleShowBalance = {},
                onRefreshBalance = {},
                onBack = {},
                onNavigateToBank = {},
            )
        }
}
