/*
 * Models one entry of a setting's items list, with its own nested info entries.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.squareup.moshi.Json

/**
 * The JSON key infos is read into the property named info, so the Kotlin name differs from the
 * key.
 */
data class LeaderboardSettingSubItemDto(
    @Json(name = "item_type")
    val itemType: String?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "infos")
    val info: List<LeaderboardSettingInfoItemDto>?
)
