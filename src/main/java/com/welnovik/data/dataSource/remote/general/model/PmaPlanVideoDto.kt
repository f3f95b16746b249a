/*
 * Maps the plan's video section, which is a priority plus a numeric id read from the video_id key,
 * into PmaPlanVideoUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlanVideoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanVideoDto(
    override val priority: Int,
    @Json(name= "video_id") val videoId: Int
): PmaPlanSettingRootDto() {
    /**
     * Both values are copied across unchanged.
     */
    override fun asUiModel(): PmaPlanVideoUiModel =
        PmaPlanVideoUiModel(
            priority = priority,
            videoId = videoId
        )

}
