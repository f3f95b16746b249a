/*
 * Holds the recommendation settings payload that Moshi parses from JSON and turns it into
 * RecommendationSettingsUiModel. Each nested section is converted through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RecommendationSettingsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every section is nullable, so a response that lacks any of these keys still parses, and that
 * section becomes null.
 */
@JsonClass(generateAdapter = true)
data class RecommendationSettingsDto(
    @Json(name = "banner")
    val banner: BannerDto?,
    @Json(name = "description")
    val description: DescriptionDto?,
    @Json(name = "pending_recommendation")
    val pendingRecommendation: PendingRecommendationDto?,
    @Json(name = "recommendation_features")
    val recommendationFeatures: RecommendationFeaturesDto?,
    @Json(name = "recommendation_steps")
    val recommendationSteps: RecommendationStepsDto?,
    @Json(name = "rules")
    val rules: RulesDto?,
    @Json(name = "video")
    val video: VideoIdDto?
) : Dto {
    /**
     * Safe calls pass a missing section through as null instead of failing. Present sections
     * convert independently, so one absent block leaves the others intact.
     */
    override fun asUiModel(): RecommendationSettingsUiModel =
        RecommendationSettingsUiModel(
            banner = banner?.asUiModel(),
            description = description?.asUiModel(),
            pendingRecommendation = pendingRecommendation?.asUiModel(),
            recommendationFeatures = recommendationFeatures?.asUiModel(),
            recommendationSteps = recommendationSteps?.asUiModel(),
            rules = rules?.asUiModel(),
            video = video?.asUiModel()
        )
}
