/*
 * Reads the general and VIP component blocks of the recommendation offer settings and converts
 * each present block into a RecommendationOfferSettingsUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RecommendationOfferSettingsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationOfferDto(
    @Json(name = "general_components")
    val generalComponents: GeneralComponentsDto?,
    @Json(name = "vip_components")
    val vipComponents: VipComponentsDto?
) : Dto {
    /**
     * Either block may be missing; ?. keeps a null block null in the UI model instead of
     * substituting an empty one.
     */
    override fun asUiModel(): RecommendationOfferSettingsUiModel {
        return RecommendationOfferSettingsUiModel(
            generalComponents = generalComponents?.asUiModel(),
            vipComponents = vipComponents?.asUiModel()
        )
    }
}
