/*
 * Holds a key/value entry with a value_type hint, decoded by Moshi and mapped one to one onto
 * ExtraInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.ExtraInfoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so JSON null for any of them decodes without error.
 */
@JsonClass(generateAdapter = true)
data class ExtraInfoDto(
    @Json(name = "key") val key: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "value_type") val valueType: String?
) : Dto {
    /**
     * Neither converts nor checks value against valueType; both pass through as strings.
     */
    override fun asUiModel(): ExtraInfoUiModel = ExtraInfoUiModel(
        key = key,
        value = value,
        valueType = valueType
    )
}
