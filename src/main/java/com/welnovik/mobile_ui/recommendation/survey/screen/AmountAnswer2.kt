/*
 * Function object that turns an amount string typed for one fixed question into a
 * UserResponseUiModel and reports it.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

private class AmountAnswer2(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (String) -> Unit {
    override fun invoke(amount: String) {
        // The amount text becomes the answer verbatim, with no parsing, trimming or validation
        // here.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = amount,
            )
        )
    }
}
