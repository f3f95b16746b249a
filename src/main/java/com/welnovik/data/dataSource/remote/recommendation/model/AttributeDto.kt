/*
 * Holds a key/value attribute with an optional id, decoded by Moshi and mapped field for field
 * onto AttributeUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.AttributeUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so JSON null for any of them decodes without error.
 */
@JsonClass(generateAdapter = true)
data class AttributeDto(
    @Json(name = "attribute_id") val attributeId: Int?,
    @Json(name = "key") val key: String?,
    @Json(name = "value") val value: String?
) : Dto {
    /**
     * Copies all three values unchanged, nulls included.
     */
    override fun asUiModel(): AttributeUiModel = AttributeUiModel(
        attributeId = attributeId,
        key = key,
        value = value
    )
}
