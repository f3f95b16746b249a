/*
 * Moshi model for one service entry in a JSON response, with each snake_case key mapped to a
 * camelCase property through its @Json name.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only icon and priority are non-null, so the generated adapter fails parsing if either key is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class ServiceItemDto(

    @Json(name = "action")
    val action: String?,

    @Json(name = "action_type")
    val actionType: String?,

    @Json(name = "icon")
    val icon: String,

    @Json(name = "is_visible")
    val isVisible: Boolean?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "priority")
    val priority: Int,

    @Json(name = "title")
    val title: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "is_new_feature")
    val isNewFeature: Boolean?
)
