/*
 * Reports each amount string for its stored question by wrapping both in a UserResponseUiModel for
 * onAnswersChanged.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

private class AmountAnswer4(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (String) -> Unit {
    override fun invoke(amount: String) {
        // The amount is passed through as typed, without any number parsing or checks.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = amount,
            )
        )
    }
}
