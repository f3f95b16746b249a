/*
 * Moshi reads a services payload into this class; missing priority or services_items keys become
 * null.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllServicesDto(
    @Json(name = "priority") val priority: Int?,
    @Json(name = "services_items") val servicesSections: List<ServicesSectionDto>?,
)
