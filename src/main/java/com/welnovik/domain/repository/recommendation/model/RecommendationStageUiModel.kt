/*
 * Holds a user's recommendation stages; stages defaults to an empty list when it is omitted at
 * construction.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class RecommendationStageUiModel(
    val currentStage: String?,
    val recommendationManagerId: String?,
    val stages: List<StageUiModel> = listOf(),
    val userId: String?
) : UiModel
