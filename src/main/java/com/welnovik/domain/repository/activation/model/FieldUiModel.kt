/*
 * Describes one form field; value, message and maxLength default to null, while isRequired and
 * sort must always be given.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class FieldUiModel(
    val key: String,
    val title: String,
    val type: String,
    val value: String? = null,
    val message: String? = null,
    val maxLength: Int? = null,
    val isRequired: Boolean,
    val sort: Int
) : UiModel
