/*
 * Enumerates the question component kinds: minimum investment and hint.
 */
package com.welnovik.domain.repository.recommendation.model

enum class QuestionComponentType {
    MINIMUM_INVESTMENT,
    HINT,
}
