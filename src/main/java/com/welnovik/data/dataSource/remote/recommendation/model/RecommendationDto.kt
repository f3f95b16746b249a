/*
 * Describes one recommendation as a Moshi-generated adapter reads it from JSON, and turns it into
 * the domain's UI model by copying every field unchanged.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationDto(
    @Json(name = "id") val id: String?,
    @Json(name = "invested_at") val investedAt: String?,
    @Json(name = "investment_amount") val investmentAmount: Double = 0.0,
    @Json(name = "investment_horizon") val investmentHorizon: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
):Dto{
    override fun asUiModel(): RecommendationUiModel {
        return RecommendationUiModel(
            id = id,
            investedAt = investedAt,
            investmentAmount = investmentAmount,
            investmentHorizon = investmentHorizon,
            status = status,
            title = title,
            type = type
        )
    }
}
