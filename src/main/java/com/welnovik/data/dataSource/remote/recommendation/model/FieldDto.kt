/*
 * Holds one form field decoded by Moshi from snake_case JSON keys and converts it to FieldUiModel
 * for the domain layer.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.FieldUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key absent from the JSON decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class FieldDto(
    @Json(name = "is_required") val isRequired: Boolean?,
    @Json(name = "key") val key: String?,
    @Json(name = "max_length") val maxLength: Int?,
    @Json(name = "message") val message: String?,
    @Json(name = "sort") val sort: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: String?,
) : Dto {
    /**
     * Passes all eight values by position, nulls included, so their order must match
     * FieldUiModel's constructor.
     */
    override fun asUiModel(): FieldUiModel {
        return FieldUiModel(
            isRequired,
            key,
            maxLength,
            message,
            sort,
            title,
            type,
            value
        )
    }
}
