/*
 * Body that submits one answer to one question. All three ids are required strings sent under
 * snake_case keys.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json

data class SubmitSurveyAnswerBody(
    @Json(name = "answer_id")
    val answerId: String,
    @Json(name = "question_id")
    val questionId: String,
    @Json(name = "user_survey_id")
    val userSurveyId: String
)
