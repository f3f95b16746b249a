/*
 * Describes one video read from JSON, renaming view_count, is_new and cover_photo to camelCase,
 * and asUiModel copies every field as-is into a VideoUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.squareup.moshi.Json

/**
 * isNew stays an Int rather than a Boolean, so the UI model receives the raw number.
 */
data class VideoDto(
    val title: String,
    val link: String,
    @Json(name = "view_count") val viewCount: Int,
    val type: String,
    val duration: Int,
    @Json(name = "is_new") val isNew: Int,
    @Json(name = "cover_photo") val coverPhoto: String,
) : Dto {
    override fun asUiModel(): VideoUiModel {
        return VideoUiModel(
            title = title,
            link = link,
            viewCount = viewCount,
            type = type,
            duration = duration,
            isNew = isNew,
            coverPhoto = coverPhoto
        )
    }
}
