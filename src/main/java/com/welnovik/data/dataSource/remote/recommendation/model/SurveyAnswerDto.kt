/*
 * Maps one survey answer option from JSON and converts it into SurveyAnswerUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.squareup.moshi.Json

data class SurveyAnswerDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "value")
    val value: String,
    @Json(name = "score")
    val score: Int,
    @Json(name = "next_question_id")
    val nextQuestionId: String? = null,
) : Dto {
    /**
     * Arguments are positional, so their order must match SurveyAnswerUiModel's constructor; id,
     * type and value are all Strings and would swap without a compile error.
     */
    override fun asUiModel() = SurveyAnswerUiModel(
        id, type, priority, value, score, nextQuestionId
    )
}
