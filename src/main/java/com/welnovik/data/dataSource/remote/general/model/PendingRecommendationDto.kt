/*
 * Wraps the pending-recommendation section, which carries only a priority, and maps it to
 * PendingRecommendationUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PendingRecommendationUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingRecommendationDto(
    @Json(name = "priority")
    val priority : Int,
):Dto{
    /**
     * Priority is non-null, so JSON without it fails during parsing rather than in this mapping.
     */
    override fun asUiModel(): PendingRecommendationUiModel {
        return PendingRecommendationUiModel(
            priority = priority
        )
    }
}
