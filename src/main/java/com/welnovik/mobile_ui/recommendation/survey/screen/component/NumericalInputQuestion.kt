package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.convertRialToTomanCurrency
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.domain.repository.recommendation.model.QuestionComponentUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.welnovik.domain.usecase.core.validation.ValidationResult

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

// Quick-pick amounts in rial, shown converted to toman
val numbersOptions = persistentListOf(
    100_000_000L,
    200_000_000L,
    500_000_000L
)

/**
 * A required amount field plus a row of quick-pick amounts. All state is kept by the caller
 * through answer and the two callbacks.
 */
@Composable
fun NumericalInputQuestion(
    modifier: Modifier = Modifier,
    question: QuestionUiModel,
    answer: String?,
    errorMessages: ImmutableList<ValidationResult>?,
    onAmountChanged: (String) -> Unit,
    onOptionalNumberClicked: (Long) -> Unit,
) {

    val focusManager = LocalFocusManager.current
    // Uses the first component whose key is "HINT", in any letter case. If there are no components
    // or none matches, the hint is an empty string.
    val hint = question.questionComponents?.firstOrNull {
        it.key.equals("HINT", ignoreCase = true)
    }?.value.orEmpty()
    // A null list and an empty list both count as no error.
    val hasError = !errorMessages.isNullOrEmpty()

    // Exactly one message item is always built, and its text is always the hint. The validation
    // results only decide whether it is styled as an error or a plain message; their own contents
    // are not displayed here.
    val messages = listOfNotNull(
        if (hasError) {
            WelnovikTextFieldMessageItem(
                text = hint,
                iconRes = R.drawable.ic_warning_filled_2,
                type = TextFieldMessageType.ERROR
            )
        } else null,

        if (!hasError) {
            WelnovikTextFieldMessageItem(
                text = hint,
                iconRes = R.drawable.ic_warning_filled,
                type = TextFieldMessageType.MESSAGE
            )
        } else null
    ).toImmutableList()

    // The field's unit is rial, the same unit as the quick-pick values handed to
    // onOptionalNumberClicked. A null answer shows as an empty field.
    WelnovikTextField(
        modifier = modifier,
        value = answer.orEmpty(),
        onValueChange = onAmountChanged,
        containerModifier = Modifier.padding(vertical = 1.dp),
        textFieldModifier = Modifier,
        placeholderText = question.question,
        label = stringResource(R.string.recommendation_numerical_input_hint),
        required = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = Gray4, fontFamily = NumberFont),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        messages = messages,
        unitRes = R.string.rial,
        isError = hasError,
        inputType = WelnovikTextFieldInputType.PRICE,
        placeholderColor = Gray_2,
        textFieldBackgroundColor = Gray_12,
    )

    // This row is emitted as a sibling of the text field, not inside it, so the caller's layout
    // decides where it goes. The modifier parameter does not reach it.
    OptionalNumbersRow(
        numbers = numbersOptions,
        onOptionalNumberClicked = onOptionalNumberClicked
    )
}

@Composable
private fun OptionalNumbersRow(
    modifier: Modifier = Modifier,
    numbers: PersistentList<Long>,
    onOptionalNumberClicked: (Long) -> Unit,
) {
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each amount is converted from rial to toman and split into two parts. The first part is
        // drawn bold, and the second part is followed by the toman label.
        numbers.forEach { number ->

            val (firstPart, secondPart) = number.convertRialToTomanCurrency().formatDoubleToPersian()

            // Clip comes before background so the fill gets rounded corners. Clickable comes
            // before padding so the padded area is also tappable. A tap passes the raw rial value,
            // not the toman value that is displayed.
            MultiStyleText(
                styledTexts = persistentListOf(
                    MultiStyleTextItem(
                        text = firstPart,
                        style = MaterialTheme.typography.labelMedium.copy(
                            color = Gray4,
                            fontWeight = FontWeight.Bold,
                            fontFamily = NumberFont
                        ),
                    ),
                    MultiStyleTextItem(
                        text = " $secondPart ${stringResource(R.string.tooman)}",
                        style = MaterialTheme.typography.labelMedium.copy(color = Gray),
                    ),
                ),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Gray_7)
                    .clickable { onOptionalNumberClicked(number) }
                    .padding(horizontal = 8.dp, vertical = 2.dp),
            )
        }
    }
}

@Composable
@Preview
private fun PreviewNumericalInputQuestion() {
    PreviewWrapper {
        NumericalInputQuestion(
            question = QuestionUiModel(
                question = "How much do you want to invest?",
                questionComponents = persistentListOf(
                    QuestionComponentUiModel(key = "HINT", value = "Enter an amount")
                )
            ),
            answer = "",
            errorMessages = null,
            onAmountChanged = {},
            onOptionalNumberClicked = {}
        )
    }
}

@Composable
@Preview
private fun PreviewOptionalNumbers() {
    PreviewWrapper {
        OptionalNumbersRow(
            numbers = numbersOptions,
            onOptionalNumberClicked = {}
        )
    }
}
