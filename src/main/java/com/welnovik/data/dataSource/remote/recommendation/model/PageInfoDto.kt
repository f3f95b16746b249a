/*
 * Holds one page section parsed from JSON by a Moshi-generated adapter, with nested InfoDto
 * entries; every field is nullable and no domain mapping is defined.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfoDto(
    @Json(name = "component_name")
    val componentName: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "infos")
    val infos: List<InfoDto>?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "title")
    val title: String?
)
