/*
 * Suspending helper, run with a coroutine scope receiver, that reports a given default answer for
 * a question through the callback.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.DefaultAnswerSubmitter(
    defaultAnswer: String?,
    onAnswersChanged: (UserResponseUiModel) -> Unit,
    question: QuestionUiModel
) {
    // A null default skips the callback entirely, so nothing is reported by this call.
    defaultAnswer?.let {
        onAnswersChanged(
            UserResponseUiModel(
                question = question,
                answer = it,
            )
        )
    }
}
