/*
 * A typed component holding a value and an optional attribute list; every field is nullable.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class ComponentUiModel(
    val componentId: Int?,
    val componentType: String?,
    val valueType: String?,
    val value: String?,
    val attributes: List<AttributeUiModel>?
) : UiModel
