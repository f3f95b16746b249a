/*
 * Function object that reports the chosen option string for one fixed question through
 * onAnswersChanged.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

private class SelectedItemAnswer6(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        // The selected item text becomes the answer verbatim; no lookup against the question's
        // options happens here.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = selectedItem,
            )
        )
    }
}
