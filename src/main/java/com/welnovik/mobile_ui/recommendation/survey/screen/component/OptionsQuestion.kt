/*
 * Renders a single-choice survey question as a card: a numbered title, then a centred flow of
 * answer cards, each with a radio button and label, plus an InvestmentComponentBar when the answer
 * has components. OptionsQuestion keeps one shared minimum height that each AnswerRow feeds
 * through its size callback, so options end up the same height. Selection is not stored here: the
 * caller passes the selected answer id, gets the tapped id back through onAmountChanged, and must
 * recompose with that id for the highlight to move.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.AnswerUiModel
import com.welnovik.domain.repository.recommendation.model.ComponentUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OptionsQuestion(
    modifier: Modifier = Modifier,
    question: QuestionUiModel,
    answer: String?,
    onAmountChanged: (String) -> Unit,
) {
    WelnovikCard {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The question's priority is what is shown as its number in the title row.
            QuestionTitleRow(questionNumber = question.priority, questionText = question.question)
            Spacer(modifier = Modifier.height(24.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Every option is stretched to the tallest height measured so far.
                var maxHeightDp by remember { mutableStateOf(0.dp) }
                // Density turns the pixel heights reported by onSizeChanged into dp; each row's
                // callback is remembered keyed on density, so the same lambda is reused across
                // recompositions unless density changes.
                val density = LocalDensity.current
                // An option counts as selected when its id equals answer; a null answer or an id
                // matching no option leaves every option unselected, and options sharing an id are
                // all selected together.
                question.answers.forEach { item ->
                    AnswerRow(
                        modifier = Modifier.heightIn(min = maxHeightDp),
                        isSelected = item.id == answer,
                        answer = item,
                        onHeightMeasured = remember(density) {
                            { newHeight ->
                                val heightDp =
                                    with(density) { newHeight.toDp() }
                                // The shared height only grows: measured heights of 40, 56 and 48
                                // dp leave it at 56, and every row then gets heightIn(min =
                                // 56.dp). Writing only on a larger value stops equal
                                // re-measurements from retriggering recomposition, and the value
                                // is never reset while this state is remembered.
                                if (heightDp > maxHeightDp) maxHeightDp = heightDp
                            }
                        },
                        onAnswerSelected = onAmountChanged
                    )
                }
            }
        }
    }
}

@Composable
fun AnswerRow(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    answer: AnswerUiModel,
    onHeightMeasured: (Int) -> Unit,
    onAnswerSelected: (String) -> Unit
) {
    // Options without components take 45% of the width so two can share a line in the FlowRow,
    // while options with components take the full width; with no remember key, this is worked out
    // from the answer seen on first composition.
    val maxWidthFraction by remember {
        derivedStateOf { if (answer.components.isNullOrEmpty()) .45f else 1f }
    }
    // The outer card applies the width fraction and reports its pixel height after layout, which
    // includes any minimum height already applied through the caller's modifier.
    WelnovikCard(
        modifier =
            modifier
                .fillMaxWidth(maxWidthFraction)
                .onSizeChanged { size ->
                    onHeightMeasured(size.height)

                },
        borderWidth = 1.dp,
        borderColor = gray_7
    ) {
        // The caller's modifier is applied again here, so the shared minimum height holds for the
        // inner row too; a debounced tap anywhere on the row reports this option's id, and the 2
        // dp border is only visible in turquoise when selected.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .debounceClickable { onAnswerSelected(answer.id) }
                .border(
                    width = 2.dp,
                    color = if (isSelected) turquoise else Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
                .background(Color.White)
                .padding(vertical = 14.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button reports the same id as the row, so tapping either one selects
                // the option.
                RadioButton(
                    selected = isSelected, onClick = { onAnswerSelected(answer.id) },
                    modifier = Modifier.size(18.dp),
                    colors = RadioButtonColors(
                        selectedColor = turquoise,
                        unselectedColor = gray4,
                        disabledSelectedColor = gray_2,
                        disabledUnselectedColor = gray_2,
                    )
                )
                Spacer(Modifier.size(8.dp))
                Text(
                    text = answer.value,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = if (isSelected) turquoise else gray4,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            // The null-or-empty check makes the later non-null assertion hold; SpaceBetween pushes
            // the 180 dp bar to the far end of the row, away from the radio and label.
            if (answer.components.isNullOrEmpty().not()) {
                InvestmentComponentBar(
                    modifier = Modifier.width(180.dp),
                    fields = answer.components!!
                )
            }
        }
    }
}

/**
 * Four options with no components, so each is 45% wide and they pair up two per line; all share
 * the id "00L" and the answer is an empty string, so none is selected.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewOptionsQuestion1() {
    OptionsQuestion(
        modifier = Modifier.padding(16.dp),
        question = QuestionUiModel(
            "0L",
            "ارزش دارایی شما افزایش یافته است، در این شرایط دارایی خود را ...میفروشم",
            "OPTIONS",
            1,
            null,
            listOf("کامل", "بخشی", "هیچکدام", "افزایش")
                .map {
                    AnswerUiModel("00L", it, 0, null, 0f, persistentListOf())
                },
            0,
            0,
            persistentListOf()
        ),
        answer = "",
        onAmountChanged = {}
    )
}

/**
 * Same question shape, but each option carries two components, so every option takes the full
 * width and shows a 180 dp component bar at its end.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewOptionsQuestion2() {
    OptionsQuestion(
        modifier = Modifier.padding(16.dp),
        question = QuestionUiModel(
            "0L",
            "کدامیک را برای سرمایه گذاری ترجیح میدهید؟",
            "OPTIONS",
            1,
            null,
            listOf("دلار", "صندوق ثابت", "طلا", "صندوق اهرمی")
                .map {
                    AnswerUiModel(
                        "00L",
                        it,
                        0,
                        null,
                        0f,
                        persistentListOf(
                            ComponentUiModel(1, null, "text", "ریسک", persistentListOf()),
                            ComponentUiModel(2, null, "text", "سود", persistentListOf())
                        )
                    )
                },
            0,
            0,
            persistentListOf()
        ),
        answer = "",
        onAmountChanged = {}
    )
}
