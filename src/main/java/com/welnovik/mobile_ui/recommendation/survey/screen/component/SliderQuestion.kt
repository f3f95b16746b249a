/*
 * Renders a survey question as a card holding a title row, a slider whose stops are the answers'
 * priority numbers, and a row of answer labels underneath. Answers are sorted by priority once and
 * then feed the slider's position, its range and the labels. The caller owns the selection: the
 * slider reads it from `answer` (an answer id) and reports moves through `onAmountChanged` with
 * the id of the answer at the new stop.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.recommendation.model.AnswerUiModel
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel

@Composable
fun SliderQuestion(
    modifier: Modifier = Modifier,
    question: QuestionUiModel,
    answer: String?,
    onAmountChanged: (String) -> Unit
) {
    // sortedBy places answers with a null priority first, so they lead the label row.
    val answers = question.answers.sortedBy { it.priority }
    // Null priorities are dropped, so those answers cannot be reached by the slider.
    val answersIndex = answers.mapNotNull { it.priority?.toFloat() }
    WelnovikCard {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            QuestionTitleRow(questionText = question.question, questionNumber = question.priority)
            Spacer(modifier = Modifier.height(24.dp))
            // Falls back to the middle step when no answer is selected yet
            val value = answers.find { it.id == answer }?.priority ?: 2
            // Keyed on answers and onAmountChanged so the lambda is rebuilt when either changes.
            // The float is truncated to an Int and matched against priorities; a position with no
            // matching priority reports nothing.
            val onValueChange: (Float) -> Unit = remember(answers, onAmountChanged) {
                { value: Float ->
                    answers.find { it.priority == value.toInt() }?.id?.let { onAmountChanged(it) }
                }
            }
            // steps = 1 adds one stop between the ends, giving three positions. With priorities 1,
            // 2, 3 the range is 1..3 and the stops are 1, 2, 3. min() and max() throw on an empty
            // list, so at least one answer needs a non-null priority.
            Slider(
                value = value.toFloat(),
                onValueChange = onValueChange,
                modifier = Modifier.padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .paint(
                        painter = painterResource(R.drawable.bg_risk_slider_gradient),
                        contentScale = ContentScale.FillWidth
                    ),
                colors = SliderDefaults.colors(
                    activeTrackColor = Color.Transparent,
                    activeTickColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                ),
                steps = 1,
                thumb = {
                    SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                },
                valueRange = answersIndex.min()..answersIndex.max()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Labels follow the same sorted order, spread edge to edge so three labels sit
                // under the three stops.
                answers.forEach {
                    Text(
                        text = it.value,
                        color = gray4,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSlider() {
    // The preview passes empty content to PreviewWrapper and does not call SliderQuestion.
    PreviewWrapper {
    }
}
