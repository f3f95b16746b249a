/*
 * Groups the sections of the recommendation settings screen. Every section is nullable, so any
 * code that reads this model must handle each part being missing on its own.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class RecommendationSettingsUiModel(
    val banner: BannerUiModel?,
    val description: DescriptionUiModel?,
    val pendingRecommendation: PendingRecommendationUiModel?,
    val recommendationFeatures: RecommendationFeaturesUiModel?,
    val recommendationSteps: RecommendationStepsUiModel?,
    val rules: RulesUiModel?,
    val video: VideoIdUiModel?,
) : UiModel
