/*
 * Describes one nested entry inside a home entry's items list, decoded by Moshi.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so absent keys become null.
 */
@JsonClass(generateAdapter = true)
data class HomeInfoItemDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "media") val media: String?,
    @Json(name = "priority") val priority: Int?,
)
