/*
 * Holds the PMA account summary read from JSON and turns it into PmaStatusUiModel field by field.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.squareup.moshi.Json

data class PmaStatusDto(
    @Json(name = "initial_value")
    val initialValue: String,

    @Json(name = "profit_loss")
    val profitLoss: Double,

    @Json(name = "total_credit_amount")
    val totalCreditAmount: Double,

    @Json(name = "total_debit_amount")
    val totalDebitAmount: Double,
) : Dto {
    override fun asUiModel(): PmaStatusUiModel =
        PmaStatusUiModel(
            initialValue = initialValue,
            profitLoss = profitLoss,
            totalCreditAmount = totalCreditAmount,
            totalDebitAmount = totalDebitAmount
        )
}
