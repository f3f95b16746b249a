/*
 * Holds one collateral asset's unit holdings and NAV and derives its total and available values,
 * the units a credit request needs and the most credit its available units can back.
 */
package com.welnovik.domain.repository.bnpl.collateral.calculator.model

import kotlin.math.ceil
import kotlin.math.floor

data class CollateralAsset(
    val id: String,
    val type: String,
    val name: String,
    val logoUrl: String?,
    val ratioPercentage: Float,
    val nav: Float,
    val totalUnits: Long,
    val availableUnits: Long,
    val pendingAmount: Long,
    val selectedUnits: Long?
) {
    fun totalAmount() = totalUnits * nav

    fun availableAmount() = availableUnits * nav

    /**
     * Only credit above pendingAmount needs units, each backing nav × ratioPercentage / 100, so it
     * rounds up: request 1000, pending 200, nav 10, ratio 50 gives 800 / 5 = 160 units.
     */
    fun calculateRequiredFundUnits(requestedCredit: Long): Long {
        if (pendingAmount >= requestedCredit) return 0

        val remainingRequestedCredit = requestedCredit - pendingAmount
        val valueOfOneUnit = nav * (ratioPercentage / 100)
        val requestedCreditValueInUnit = remainingRequestedCredit.toDouble() / valueOfOneUnit
        return ceil(requestedCreditValueInUnit).toLong()
    }

    /**
     * Rounds down so the credit never exceeds backed value: 3 units × 10 × 0.5 = 15.
     */
    fun maxAvailableCredit(): Long {
        val availableCredit = availableUnits * nav * (ratioPercentage / 100)

        return floor(availableCredit).toLong()
    }
}
