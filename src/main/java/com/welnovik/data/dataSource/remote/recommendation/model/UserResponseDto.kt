package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a user's answer to a question in a recommendation survey.
 *
 * @param questionId The ID of the question being answered.
 * @param answerId The ID of the user's selected answer.
 */
@JsonClass(generateAdapter = true)
data class UserResponseDto(
    @Json(name = "question_id") val questionId: String,
    @Json(name = "answer_id") val answerId: String,
)
