/*
 * Holds one video entry, read from the JSON keys priority and video_id.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlansVideoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaListVideoItemDto(
    override val priority: Int,

    @Json(name = "video_id")
    val videoId: Int
) : PmaListSettingRootDto() {
    /**
     * Builds the nested item type of PmaPlansVideoUiModel, so the mapped items fit directly into
     * the parent's items list.
     */
    override fun asUiModel() = PmaPlansVideoUiModel.PmaPlansVideoItemUiModel(
        priority = priority,
        videoId = videoId
    )
}
