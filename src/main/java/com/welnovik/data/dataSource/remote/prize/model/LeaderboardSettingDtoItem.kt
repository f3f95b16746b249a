/*
 * Holds one leaderboard setting entry parsed by Moshi, with each property bound to a snake_case
 * JSON key by its Json annotation.
 */
package com.welnovik.data.dataSource.remote.prize.model

import com.squareup.moshi.Json

/**
 * Every property is nullable, so code reading it must handle absent keys; items holds the nested
 * sub-entries.
 */
data class LeaderboardSettingDtoItem(
    @Json(name = "sub_type")
    val subType: String?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "is_visible")
    val isVisible: Boolean?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "items")
    val items: List<LeaderboardSettingSubItemDto>?
)
