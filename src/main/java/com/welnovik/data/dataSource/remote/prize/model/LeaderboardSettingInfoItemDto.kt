/*
 * A title and description pair, one for each entry in a sub-item's infos list.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.squareup.moshi.Json

data class LeaderboardSettingInfoItemDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?
)
