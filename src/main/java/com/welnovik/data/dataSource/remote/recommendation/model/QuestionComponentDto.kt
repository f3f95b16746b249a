/*
 * Holds one key/value pair of a question plus its value_type string, all nullable, as parsed by
 * Moshi.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.QuestionComponentUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionComponentDto(
    @Json(name = "key")
    val key: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "value_type")
    val valueType: String?
) : Dto {
    /**
     * Copies the three fields unchanged into the domain model, keeping any nulls.
     */
    override fun asUiModel(): QuestionComponentUiModel {
        return QuestionComponentUiModel(key, value, valueType)
    }
}
