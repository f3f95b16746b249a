/*
 * Carries a priority number and a title read from JSON keys of the same names, and copies both
 * unchanged into a DescriptionUiModel for the domain layer.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.DescriptionUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionDto(
    @Json(name = "priority") val priority: Int,
    @Json(name = "title") val title: String,
) : Dto {
    override fun asUiModel(): DescriptionUiModel = DescriptionUiModel(
        priority = priority,
        title = title
    )
}
