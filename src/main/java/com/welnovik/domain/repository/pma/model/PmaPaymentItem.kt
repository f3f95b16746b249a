/*
 * Describes one payment, used by PmaHistoryDetails for both the first payment and addendum
 * payments.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.bank.model.TransactionPaymentMethod
import com.welnovik.domain.repository.bank.model.TransactionStatus

/**
 * Every field is nullable, so readers must handle any missing value, and amount is a whole-number
 * Long.
 */
data class PmaPaymentItem(
    val amount: Long?,
    val contractFile: String?,
    val contractType: String?,
    val date: String?,
    val method: TransactionPaymentMethod?,
    val refNum: String?,
    val status: TransactionStatus?
): UiModel
