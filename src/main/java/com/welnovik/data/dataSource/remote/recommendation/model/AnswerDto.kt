/*
 * Holds one survey answer as decoded by Moshi and converts it, with its nested components, into
 * the domain AnswerUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.AnswerUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * answerId and value are non-null, so the generated adapter fails decoding when either one is
 * missing or null. components defaults to an empty list.
 */
@JsonClass(generateAdapter = true)
data class AnswerDto(
    @Json(name = "answer_components") val components: List<AnswerComponentDto> = emptyList(),
    @Json(name = "answer_id") val answerId: String,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "score") val score: Float?,
    @Json(name = "type") val type: String?,
    @Json(name = "value") val value: String
) : Dto {
    /**
     * answerId becomes the id field, and each component is converted through
     * AnswerComponentDto.asUiModel, keeping its order.
     */
    override fun asUiModel(): AnswerUiModel = AnswerUiModel(
        id = answerId,
        value = value,
        priority = priority,
        type = type,
        score = score,
        components = components.map { it.asUiModel() }
    )
}
