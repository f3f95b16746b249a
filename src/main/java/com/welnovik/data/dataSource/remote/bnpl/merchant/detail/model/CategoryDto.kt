/*
 * Moshi model with a generated adapter for a category's id, logo, priority and title, where every
 * field is nullable.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "id") val id: Long?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
)
