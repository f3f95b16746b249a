/*
 * Holds one plan's fields as decoded from the server and copies them unchanged into a
 * PmaPlanDetailUiModel, with no defaults, parsing or conversion.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.squareup.moshi.Json

data class PmaPlanDetailDto(
    val cover: String,
    val description: String,
    val id: Int,
    val link: String,
    val logo: String,
    val name: String,
    val status: String,
    val tags: List<String>,
    @Json(name = "hurdle_rate")
    val hurdleRate: String,
    @Json(name = "investment_horizon")
    val investmentHorizon: String,
    @Json(name = "management_fee")
    val managementFee: String,
    @Json(name = "minimum_investment_amount")
    val minimumInvestmentAmount: Long,
    @Json(name = "performance_fee")
    val performanceFee: String,
    @Json(name = "short_description")
    val shortDescription: String
) : Dto {
    /**
     * tags is passed on as the same List, with no persistent-list wrapping as in the history
     * mapper. Fees, rates and the horizon stay as strings.
     */
    override fun asUiModel() = PmaPlanDetailUiModel(
        cover = cover,
        description = description,
        id = id,
        link = link,
        logo = logo,
        name = name,
        status = status,
        tags = tags,
        hurdleRate = hurdleRate,
        investmentHorizon = investmentHorizon,
        managementFee = managementFee,
        minimumInvestmentAmount = minimumInvestmentAmount,
        performanceFee = performanceFee,
        shortDescription = shortDescription
    )
}
