/*
 * Moshi parses a banner entry here, and asUiModel copies all five fields unchanged into
 * BannerListInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws if a non-null field without a default is missing or null, but
 * deeplink may be left out.
 */
@JsonClass(generateAdapter = true)
data class BannerListInfoDto(
    val action: String,
    @Json(name = "action_type") val actionType: String,
    val link: String,
    val media: String,
    val deeplink: String? = null
): Dto {
    override fun asUiModel(): BannerListInfoUiModel {
        return BannerListInfoUiModel(
            action = action,
            actionType = actionType,
            link = link,
            media = media,
            deeplink = deeplink
        )
    }
}
