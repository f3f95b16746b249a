/*
 * Describes a plan item received from the remote PMA source and converts it into
 * PmaPlanItemUiModel by copying each field one to one, with no formatting or checks.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.squareup.moshi.Json

data class PmaPlanItemDto(
    val id: Int,

    val cover: String,

    val logo: String,

    val name: String,

    val tags: List<String>,

    @Json(name = "hurdle_rate")
    val hurdleRate: String,

    @Json(name = "minimum_investment_amount")
    val minimumInvestmentAmount: Double,

    val priority: Int? = null
) : Dto {
    override fun asUiModel(): PmaPlanItemUiModel =
        PmaPlanItemUiModel(
            id = id,
            cover = cover,
            logo = logo,
            name = name,
            tags = tags,
            hurdleRate = hurdleRate,
            minimumInvestmentAmount = minimumInvestmentAmount,
            priority = priority
        )
}
