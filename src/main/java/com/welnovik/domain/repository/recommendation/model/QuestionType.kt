/*
 * Enumerates five question types, from slider to options.
 */
package com.welnovik.domain.repository.recommendation.model

enum class QuestionType {
    SLIDER,
    STRING_INPUT,
    NUMERICAL_INPUT,
    DROPDOWN,
    OPTIONS,
}
