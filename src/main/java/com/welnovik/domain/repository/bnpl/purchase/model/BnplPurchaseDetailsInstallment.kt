/*
 * Describes one installment; index, amount and status must be passed, while fee, dates and month
 * default to null.
 */
package com.welnovik.domain.repository.bnpl.purchase.model

data class BnplPurchaseDetailsInstallment(
    val index: Int?,
    val amount: Long,
    val feeAmount: Long? = null,
    val dueDate: String? = null,
    val penaltyStartDate: String? = null,
    val status: InstallmentPaymentStatus?,
    val month: String? = null,
)
