/*
 * Holds one question and the user's answer for the UI, plus validation results describing any
 * errors.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.usecase.core.validation.ValidationResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Callers set hasErrorOrEmpty and errors separately; by default neither reports a problem, and
 * nothing here keeps them consistent.
 */
data class UserResponseUiModel(
    val question: QuestionUiModel,

    val hasErrorOrEmpty: Boolean = false,

    val errors: ImmutableList<ValidationResult> = persistentListOf(),

    val answer: String,
) : UiModel
