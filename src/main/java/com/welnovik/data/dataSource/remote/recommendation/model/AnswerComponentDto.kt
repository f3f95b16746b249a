/*
 * Holds one component of a survey answer as decoded by Moshi and turns it into the domain
 * ComponentUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.ComponentUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the Kotlin default, so a missing attributes key decodes as an empty
 * list.
 */
@JsonClass(generateAdapter = true)
data class AnswerComponentDto(
    @Json(name = "attributes") val attributes: List<AttributeDto> = emptyList(),
    @Json(name = "component_id") val componentId: Int?,
    @Json(name = "component_type") val componentType: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "value_type") val valueType: String?
) : Dto {
    /**
     * Copies the scalar fields unchanged and maps each attribute through AttributeDto.asUiModel in
     * list order. An empty list yields an empty list.
     */
    override fun asUiModel(): ComponentUiModel = ComponentUiModel(
        componentId = componentId,
        componentType = componentType,
        valueType = valueType,
        value = value,
        attributes = attributes.map { it.asUiModel() }
    )
}
