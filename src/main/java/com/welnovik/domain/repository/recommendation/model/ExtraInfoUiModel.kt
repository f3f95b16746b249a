/*
 * A key, value and value-type triple of extra information, all nullable.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class ExtraInfoUiModel(
    val key: String?,
    val value: String?,
    val valueType: String?,
) : UiModel
