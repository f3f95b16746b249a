/*
 * Renders one survey question as a single-line text field titled with the question text. The
 * caller owns the answer and receives each edit through onAmountChanged. A null answer shows as an
 * empty field. Any non-empty error list marks the field as in error, but the messages themselves
 * are not passed to the field. The keyboard's Done action clears focus.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.usecase.core.validation.ValidationResult

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds no text state of its own, so the field only ever shows the answer passed in; if the caller
 * does not feed edits back, typing has no visible effect.
 */
@Composable
fun StringInputQuestion(
    modifier: Modifier = Modifier,
    question: QuestionUiModel,
    answer: String?,
    errorMessages: ImmutableList<ValidationResult>?,
    onAmountChanged: (String) -> Unit,
) {
    // Captured during composition so that the Done callback, which runs later outside composition,
    // can still clear focus.
    val focusManager = LocalFocusManager.current
    // The error flag is true only for a non-null, non-empty list; null and empty both count as no
    // error.
    WelnovikTextField(
        modifier = modifier,
        value = answer ?: "",
        onValueChange = onAmountChanged,
        textFieldModifier = Modifier.padding(
            vertical = 1.dp,
        ),
        singleLine = true,
        title = question.question,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = Gray4),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
      focusManager.clearFocus()
      },
        ),
        hasError = !errorMessages.isNullOrEmpty(),
        borderColor = Gray_2,
    )
}

/**
 * Feeds a question with null metadata, no answers, an empty answer and no errors, so the field
 * renders from the question text alone.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewStringQuestion() {
    PreviewWrapper {
        StringInputQuestion(
            question = QuestionUiModel(
                id = "1",
                question = "آیا قبلا دارایی یا کمک مالی از طریق بازار سرمایه داشته اید؟",
                type = null,
                priority = null,
                category = null,
                answers = emptyList(),
                maxScore = null,
                minScore = null,
                questionComponents = null,
            ),
            onAmountChanged = {},
            errorMessages = null,
            answer = "",
        )
    }
}
