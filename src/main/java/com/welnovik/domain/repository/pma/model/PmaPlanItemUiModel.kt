/*
 * Describes one plan entry in a list, as an immutable UiModel data class whose Moshi @Json
 * annotations map two snake_case JSON keys onto camelCase properties.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel
import com.squareup.moshi.Json

/**
 * minimumInvestmentAmount is a Double here but a Long in the detail model, and priority defaults
 * to null when omitted.
 */
data class PmaPlanItemUiModel(
    val id: Int,
    val cover: String,
    val logo: String,
    val name: String,
    val tags: List<String>,
    @Json(name = "hurdle_rate") val hurdleRate: String,
    @Json(name = "minimum_investment_amount") val minimumInvestmentAmount: Double,
    val priority: Int? = null
) : UiModel {
    companion object {
        /**
         * Fixed sample entry with priority set explicitly to 1.
         */
        val PREVIEW = PmaPlanItemUiModel(
            id = 1,
            cover = "https://cdn.example/public/pma-khord.png",
            logo = "https://cdn.example/public/pma-icon-khord.png",
            name = "همگانی نمونه",
            tags = listOf("بلندمدت", "شخصی سازی"),
            hurdleRate = "۲۵٪",
            minimumInvestmentAmount = 2000000000.0,
            priority = 1,
        )
    }
}
