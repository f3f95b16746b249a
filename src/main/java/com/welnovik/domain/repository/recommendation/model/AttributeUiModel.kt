/*
 * A key-value attribute with an id, where every field may be null.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class AttributeUiModel(
    val attributeId: Int?,
    val key: String?,
    val value: String?,
) : UiModel
