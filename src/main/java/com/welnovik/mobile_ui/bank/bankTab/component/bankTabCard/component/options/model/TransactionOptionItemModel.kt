/*
 * Pairs an option's label text with an Int icon id, compared by value as a data class.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.options.model

data class TransactionOptionItemModel(
    val text: String,
    val iconId: Int,
)
