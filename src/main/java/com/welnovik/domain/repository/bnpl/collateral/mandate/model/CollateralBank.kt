/*
 * Carries a bank's mandate details and limits, where null limits or duration mean the value is
 * absent.
 */
package com.welnovik.domain.repository.bnpl.collateral.mandate.model

data class CollateralBank(
    val codeName: String,
    val name: String,
    val logoUrl: String?,
    val maxTransactionsPerDay: Long?,
    val maxTransactionAmount: Long?,
    val maxDailyDepositAmount: Long?,
    val contractDurationDays: Int?,
    val enabled: Boolean,
    val needToConfirm: Boolean,
    val url: String?,
)
