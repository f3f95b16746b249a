/*
 * Holds nullable key, value and value-type strings for a question component.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class QuestionComponentUiModel(
    val key: String?,
    val value: String?,
    val valueType:String?,
):UiModel
