/*
 * Holds a video section's priority and its non-null id, read from the "video_id" key, and copies
 * both into the UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.FundListVideoUiModel
import com.squareup.moshi.Json

data class FundListVideoDto(
    override val priority: Int,
    @Json(name = "video_id")
    val videoId: Int
) : FundListSettingRootDto() {
    override fun asUiModel(): FundListVideoUiModel {
        return FundListVideoUiModel(priority, videoId)
    }
}
