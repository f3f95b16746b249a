/*
 * Renders one single-choice survey question as a card: a fixed instruction line, the numbered
 * question text and one selectable row for each answer. SurveyTextQuestion keeps the chosen answer
 * in local Compose state and passes each AnswerRow only a selected flag. A tap on a row, or on its
 * radio button, updates that state and then forwards the answer through onAnswerSelected. Nothing
 * is drawn when the question is null, and the last function shows the card with sample data inside
 * PreviewWrapper.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.NumberFont
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel

@Composable
fun SurveyTextQuestion(
    modifier: Modifier,
    questionNumber: Int,
    surveyQuestion: SurveyQuestionUiModel?,
    onAnswerSelected: (SurveyAnswerUiModel) -> Unit,
) {
    // The remembered selection is created before the null check, so the same state slot exists
    // whether or not the card is drawn. It starts as null, which means no row is highlighted until
    // the user taps one.
    var selectedAnswer by remember { mutableStateOf<SurveyAnswerUiModel?>(null) }
    if (surveyQuestion == null) return
    WelnovikCard(modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(top = 6.dp),
                text = stringResource(R.string.pma_onboarding_survey_input_answer),
                style = MaterialTheme.typography.bodyMedium.copy(color = Gray_2),
            )
            // questionNumber is zero-based, so 0 is shown as "1." and the question text follows
            // the dot with no space.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = (questionNumber + 1).toString() + "." + surveyQuestion.question,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Gray4,
                    fontFamily = NumberFont
                ),
            )
            Spacer(modifier = Modifier.size(12.dp))
            surveyQuestion.answers.forEach {
                // Answers are matched by id rather than by object, so a row stays highlighted even
                // if it is given an equal-id copy of the selected answer. With a null selection,
                // every row is unselected.
                val isSelected = it.id == selectedAnswer?.id

                AnswerRow(isSelected, it) {
                    // The local state is updated before the callback, so the highlight moves even
                    // if the caller ignores the answer.
                    selectedAnswer = it
                    onAnswerSelected(it)
                }
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}

/**
 * Draws a single answer as a bordered, tappable card. isSelected switches the border, radio button
 * and label to Turquoise, and every tap reports the same answer object back through
 * onAnswerSelected.
 */
@Composable
fun AnswerRow(
    isSelected: Boolean,
    answer: SurveyAnswerUiModel,
    onAnswerSelected: (SurveyAnswerUiModel) -> Unit
) {
    // The card's content builds a Modifier chain and then uses run to apply it to the Row. The
    // click handler sits outside the border, background and padding, so the whole card area
    // responds to taps. The border is drawn before the padding, which places it at the card's edge
    // rather than around the content.
    WelnovikCard(elevation = 2.dp, borderColor = Gray_7) {
        Modifier
            .fillMaxWidth()
            .debounceClickable {
                onAnswerSelected(answer)
            }
            .border(
                width = 2.dp,
                color = if (isSelected) Turquoise else Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White)
            .padding(horizontal = 18.dp, vertical = 14.dp)
            .run {
                Row(
                    modifier = this,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Turning off minimum interactive enforcement lets the radio button really
                    // measure 18dp, instead of being enlarged to the default touch-target size,
                    // which would push the label further away.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // The radio button calls the same handler as the row, so tapping either
                        // one selects the answer in the same way.
                        RadioButton(
                            selected = isSelected, onClick = {
                                onAnswerSelected(answer)
                            }, modifier = Modifier.size(18.dp), colors = (RadioButtonColors(
                                selectedColor = Turquoise,
                                unselectedColor = Gray4,
                                disabledSelectedColor = Gray_2,
                                disabledUnselectedColor = Gray_2
                            ))
                        )

                    }
                    Spacer(modifier = Modifier.size(8.dp))
                    // Unselected labels are black, while selected ones turn Turquoise to match the
                    // border.
                    Text(
                        text = answer.value, style = MaterialTheme.typography.bodyMedium.copy(
                            color = if (isSelected) Turquoise else Color.Black,
                            fontWeight = FontWeight.Normal,
                            fontFamily = NumberFont
                        )
                    )
                }
            }
    }
}


/**
 * Preview with two answers and questionNumber 0, so the question is shown with the prefix "1.".
 * The empty callback leaves the answer rows to rely only on the card's internal state.
 */
@Composable
fun SurveyTextQuestionPrev() {
    PreviewWrapper {
        SurveyTextQuestion(
            modifier = Modifier.fillMaxWidth(),
            questionNumber = 0,
            surveyQuestion =
                SurveyQuestionUiModel(
                    id = "0",
                    category = "",
                    priority = 0,
                    question = "تجربه سرقت اطلاعات هویتی (نظیر شماره کارت ملی یا شناسنامه) از شما را داشته اید؟",
                    answers = listOf(
                        SurveyAnswerUiModel(id = "0", type = "text", priority = 0, value = "بله", score = 0),
                        SurveyAnswerUiModel(id = "1", type = "text", priority = 1, value = "خیر", score = 0),
                    ),
                ), onAnswerSelected = {}
        )
    }
}
