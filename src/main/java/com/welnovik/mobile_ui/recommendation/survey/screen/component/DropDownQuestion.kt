/*
 * Shows a survey question as a dropdown: the question's answer options become dropdown items, the
 * selected answer's id is matched to an item to show its label, and tapping an item reports only
 * that item's id to the caller.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikDropDownMenu
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlinx.collections.immutable.toPersistentList

@Composable
fun DropDownQuestion(
    modifier: Modifier = Modifier,
    question: QuestionUiModel,
    answer: String?,
    onDropDownItemSelected: (String) -> Unit,
) {
    // The items are rebuilt on every recomposition from the option ids and values, so an id passed
    // in `answer` must match one of these ids to show a label.
    val dropDownListItems =
        question.answers.map { answerModel -> DropDownItemModel(answerModel.id, answerModel.value) }.toPersistentList()

    // When `answer` is null or matches no option the text is an empty string, and if several
    // options share an id the first one's label is shown.
    WelnovikDropDownMenu(
        modifier = modifier,
        title = question.question,
        text = dropDownListItems.firstOrNull { it.id == answer }?.text ?: "",
        placeHolderText = stringResource(R.string.recommendation_dropdown_placeholder),
        selectorModifier = Modifier.fillMaxWidth().padding(8.dp).heightIn(min = 32.dp),
        iconId = R.drawable.ic_arrow_down,
        hasError = false,
        isLoading = false,
        enabled = true,
        dropDownList = dropDownListItems,
        onDropDownItemClick = { dropDownListItem -> onDropDownItemSelected(dropDownListItem.id) },
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewDropDownQuestion() {
    // The preview wrapper has no content, so this preview never renders the dropdown.
    PreviewWrapper {
    }
}
