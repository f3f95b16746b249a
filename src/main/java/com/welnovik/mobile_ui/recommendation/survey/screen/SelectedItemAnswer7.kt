/*
 * Binds a question and a callback so that each selected option string is reported as that
 * question's answer.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

private class SelectedItemAnswer7(
    val onAnswersChanged: (UserResponseUiModel) -> Unit,
    val question: QuestionUiModel
) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        // A fresh UserResponseUiModel is built per selection, carrying the selected string
        // unchanged.
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = selectedItem,
            )
        )
    }
}
