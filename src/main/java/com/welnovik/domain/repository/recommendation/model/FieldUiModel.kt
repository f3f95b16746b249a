/*
 * A field's title, type, value, sort order and limits such as isRequired and maxLength; every
 * property is nullable.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class FieldUiModel(
    val isRequired: Boolean?,
    val key: String?,
    val maxLength: Int?,
    val message: String?,
    val sort: Int?,
    val title: String?,
    val type: String?,
    val value: String?
) : UiModel
