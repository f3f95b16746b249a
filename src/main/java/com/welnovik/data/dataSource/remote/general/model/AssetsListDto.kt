/*
 * Moshi-generated JSON model for one asset list entry. Every field is nullable, so a missing key
 * decodes as null.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsListDto(
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "is_visible")
    val isVisible: Boolean?,
    @Json(name = "additional_card")
    val additionalCard: AdditionalCardDto?,
)
