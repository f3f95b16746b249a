/*
 * Pairs a video id with a priority, parsed through a Moshi-generated adapter, and asUiModel passes
 * both Ints unchanged to a VideoIdUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.VideoIdUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoIdDto(
    @Json(name = "priority") val priority: Int,
    @Json(name = "video_id") val videoId: Int
) : Dto {
    override fun asUiModel(): VideoIdUiModel {
        return VideoIdUiModel(
            priority = priority,
            videoId = videoId
        )
    }
}
