/*
 * Function object bound to one question and a callback, converting each entered amount string into
 * an answer report.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

private class AmountAnswer3(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (String) -> Unit {
    override fun invoke(amount: String) {
        // A new response object is built on every call; the text is forwarded unchanged.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = amount,
            )
        )
    }
}
