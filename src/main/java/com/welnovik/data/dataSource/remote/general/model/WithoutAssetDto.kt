/*
 * Wraps a single optional video id from JSON key video_id into the WithoutAsset model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.WithoutAsset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithoutAssetDto(
    @Json(name = "video_id")
    val videoId: Int?
) : Dto {

    /**
     * A missing or null video_id stays null here.
     */
    override fun asUiModel(): WithoutAsset {
        return WithoutAsset(
            videoId = videoId
        )
    }
}
