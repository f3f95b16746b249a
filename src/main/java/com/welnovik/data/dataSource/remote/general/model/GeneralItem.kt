/*
 * Models an item whose only field is an optional priority, read through a Moshi-generated adapter.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralItem(
    @Json(name = "priority")
    val priority: Int?
)
