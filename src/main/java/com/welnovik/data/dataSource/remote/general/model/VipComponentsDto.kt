/*
 * Groups two optional VIP parts, a video reference and recommendation info, each nullable in JSON;
 * asUiModel maps them into a VipComponentsUiModel by calling asUiModel on each nested DTO.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VipComponentsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipComponentsDto(
    @Json(name = "video") val video: VideoIdDto?,
    @Json(name = "vip_recommendation_info") val vipRecommendationInfo: StringItemsDto?
) : Dto {
    /**
     * If either part is missing, the safe call leaves it null instead of failing.
     */
    override fun asUiModel(): VipComponentsUiModel {
        return VipComponentsUiModel(
            video = video?.asUiModel(),
            vipRecommendationInfo = vipRecommendationInfo?.asUiModel()
        )
    }
}
