/*
 * Holds one composable lambda that renders InsertBankAccountNumber for a card transaction, with a
 * fixed text value and an empty data state. Because the lambda is stored in an object property,
 * every use shares the same instance, and internal visibility keeps it inside the module.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataStateEmpty

object ComposableSingletonsInsertBankAccountNumberKt {
    // Card-number input with sample data and no-op callbacks
    internal val insertBankAccountNumberPreview: @Composable () -> Unit = {
        InsertBankAccountNumber(
            TransactionType.CARD(),
            "5463",
            DataStateEmpty.Empty,
            {},
            {},
            {},
            {},
            Modifier,
        )
    }
}
