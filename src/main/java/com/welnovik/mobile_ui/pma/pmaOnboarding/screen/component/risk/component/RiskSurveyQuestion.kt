/*
 * Renders one step of a risk survey: a progress row on top, then either a loading indicator or the
 * current question with its answers. RiskSurveyQuestion passes the question index and total to
 * SurveyProgressSlider, which turns them into an animated fill fraction and a count label. It
 * hands the question and the answer callback on to SurveyTextQuestion. The caller owns the index,
 * the loading flag and the answer handling, and recomposing with new values moves the bar.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_10
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * The question may be null and is passed on as is; onAnswerSelected is only forwarded and never
 * invoked here.
 */
@Composable
fun RiskSurveyQuestion(
    isQuestionLoading:Boolean,
    questionNumber: Int,
    question: SurveyQuestionUiModel?,
    totalQuestions: Int,
    onAnswerSelected: (SurveyAnswerUiModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // -------------------- نوار پیشرفت --------------------
        SurveyProgressSlider(
            questionNumber = questionNumber,
            totalQuestions = totalQuestions
        )

        // While loading, the progress row stays visible and only the question area is replaced, so
        // the bar keeps its place between questions.
        if (isQuestionLoading)
            LoadingItem(color = Color.Transparent)
        else {
            // -------------------- نمایش سوال --------------------
                SurveyTextQuestion(
                    questionNumber = questionNumber,
                    surveyQuestion = question,
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .padding(horizontal = 18.dp),
                    onAnswerSelected = onAnswerSelected
                )
        }
    }
}

/**
 * Draws a bar taking 80% of the row width, with a "current/total" label to its right.
 */
@Composable
fun SurveyProgressSlider(
    questionNumber: Int,
    totalQuestions: Int
) {
    // Guards the division below, which would otherwise give NaN or infinity; with zero questions
    // nothing is drawn, label included.
    if (totalQuestions == 0) return

    // The bar counts questions before the shown one, while the label counts the shown one. With
    // questionNumber 0 and 5 questions, the bar is at 0f and the label reads 1/5. With
    // questionNumber 4, the bar is at 0.8f and the label reads 5/5.
    val progress = questionNumber.toFloat() / totalQuestions

    // Each new target animates from the previous value with the indicator's default spec, so going
    // from one question to the next glides the bar instead of jumping it.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // Row برای نمایش نوار پیشرفت + شماره سوال
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // -------------------- نوار پیشرفت --------------------
        LinearProgressIndicator(
            progress = {
                animatedProgress // باید Float باشد
            },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(8.dp),
            color = turquoise,
            trackColor = gray_10
        )

        // -------------------- نمایش شماره سوال --------------------
        Text(
            text = "${questionNumber + 1}/$totalQuestions",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontFamily = numberFont
            )
        )
    }
}

/**
 * Sample rendering of the first of five questions, with three scored text answers and loading off.
 */
@Composable
fun RiskSurveyQuestionPrev() {
    PreviewWrapper {
        RiskSurveyQuestion(
            isQuestionLoading = false,
            questionNumber = 0,
            question = SurveyQuestionUiModel(
                id = "1",
                category = "multiple_choice",
                priority = 1,
                question = "سوال نمونه؟",
                answers = listOf(
                    SurveyAnswerUiModel(
                        id = "1", type = "text", priority = 1, score = 1,
                        value = "گزینه اول"
                    ),
                    SurveyAnswerUiModel(
                        id = "2", type = "text", priority = 2, score = 2,
                        value = "گزینه دوم"
                    ),
                    SurveyAnswerUiModel(
                        id = "3", type = "text", priority = 3, score = 3,
                        value = "گزینه سوم"
                    )
                )
            ),
            totalQuestions = 5,
            onAnswerSelected = {}
        )
    }
}
