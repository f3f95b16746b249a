/*
 * Holds one fee-calculation entry. Every field is nullable, priority included, so Moshi leaves
 * missing keys as null instead of failing.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PmaPlanCalculateFeeUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanCalculateFeeItemDto(
    val priority: Int?,
    val type: String?,
    val title: String?,
    val sample: String?,

    @Json(name = "fee_amount")
    val feeAmount: String?,

    @Json(name = "annual_profit_amount")
    val annualProfitAmount: String?,

    @Json(name = "investment_amount")
    val investmentAmount: String?,
) : Dto {
    /**
     * All seven values pass through unchanged; the three amount fields stay strings, and this
     * mapping does no parsing or formatting of them.
     */
    override fun asUiModel() = PmaPlanCalculateFeeUiModel.PmaPlanCalculateFeeItemUiModel(
        priority = priority,
        type = type,
        title = title,
        sample = sample,
        feeAmount = feeAmount,
        annualProfitAmount = annualProfitAmount,
        investmentAmount = investmentAmount
    )
}
