/*
 * One answer with an id and text value; its priority, type, score and components may be null.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class AnswerUiModel(
    val id: String,
    val value: String,
    val priority: Int?,
    val type: String?,
    val score: Float?,
    val components: List<ComponentUiModel>?
) : UiModel
