/*
 * Wraps the options question so that picking an option reports a full response object rather than
 * a bare option id.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.repository.recommendation.model.UserResponseUiModel
import com.welnovik.mobile_ui.recommendation.survey.screen.component.OptionsQuestion

import kotlinx.collections.immutable.ImmutableList

/**
 * A question answered by picking one of its options; the picked option's id becomes the answer.
 */
@Composable
fun SingleChoiceQuestionItem(
    answerResponses: ImmutableList<UserResponseUiModel>,
    questionKey: String,
    question: QuestionUiModel,
    userSelectedOptionKey: String?,
    onOptionSelected: (UserResponseUiModel) -> Unit,
) {
    // Each pick builds a fresh `UserResponseUiModel` holding the whole question and the picked id.
    // `userSelectedOptionKey` only marks which option shows as chosen.
    OptionsQuestion(
        question = question,
        answer = userSelectedOptionKey,
        onAmountChanged = { optionId ->
            onOptionSelected(UserResponseUiModel(question = question, answer = optionId))
        },
    )
}
