/*
 * Holds a decoded recommendation stage state and converts it to its UI model. Each stage DTO is
 * mapped through its own asUiModel, and the nullable identifiers pass through unchanged.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.RecommendationStageUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationStageDto(
    @param:Json(name = "current_stage") val currentStage: String?,
    @param:Json(name = "recommendation_manager_id") val recommendationManagerId: String?,
    @param:Json(name = "stages") val stages: List<StageDto> = listOf(),
    @param:Json(name = "user_id") val userId: String?
) : Dto {
    override fun asUiModel(): RecommendationStageUiModel =
        RecommendationStageUiModel(
            currentStage = currentStage,
            recommendationManagerId = recommendationManagerId,
            stages = stages.map { it.asUiModel() },
            userId = userId
        )
}
