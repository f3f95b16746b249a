/*
 * Holds a status summary: initial value as text, profit/loss and credit/debit totals as Doubles.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaStatusUiModel(
    val initialValue: String,
    val profitLoss: Double,
    val totalCreditAmount: Double,
    val totalDebitAmount: Double,
) : UiModel
