/*
 * Moshi model for a titled section whose items key holds ServiceItemDto entries; items and title
 * may be null, but priority is required.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesSectionDto(

    @Json(name = "items")
    val serviceItems: List<ServiceItemDto>?,

    @Json(name = "priority")
    val priority: Int,

    @Json(name = "title")
    val title: String?
)
