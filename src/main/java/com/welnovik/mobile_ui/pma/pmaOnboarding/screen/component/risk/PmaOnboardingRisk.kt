/*
 * Runs the risk-assessment survey step of onboarding. The screen reads survey state from the view
 * model and keeps the current question index and chosen answer as local Compose state. It passes
 * both to a stateless content composable. That composable shows either the current question with
 * navigation buttons or the result with a retake dialog. Each Next press sends an analytics event
 * and then submits the answer before the index moves forward. The top-bar arrow steps back a
 * question, or leaves the screen from the first one.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component.RetakeSurveyDialog
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component.RiskSurveyQuestion
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component.RiskSurveyResult
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

/**
 * Entry composable. It owns the question index and selected answer, maps content callbacks to
 * view-model events, and shows the continue button once the view model reports the survey as
 * completed.
 */
@Composable
fun PmaOnboardingRiskScreen(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    surveyId: String,
    onBack: () -> Unit,
    onNextButtonClick: (surveyId: String) -> Unit,
) {
    // Only the state and the dispatcher are used. The middle destructured component is ignored.
    val (state, _, dispatcher) = use(viewModel = viewModel)

    // Zero-based index into state.surveyQuestions. It is held here rather than in the view model,
    // so every move between questions is driven by this screen.
    var questionNumber by remember { mutableIntStateOf(0) }

    // Keyed on the index and the question list, so it is rebuilt whenever either changes.
    // getOrNull yields null past the end, for example index 5 with 5 questions after the final
    // Next, or while the list is still empty.
    var question by remember(questionNumber, state.surveyQuestions) {
        mutableStateOf(state.surveyQuestions.getOrNull(questionNumber))
    }

    // Not keyed on the index, so it is cleared by hand wherever the top-bar arrow or the content
    // callback changes the question number.
    var selectedAnswer by remember {
        mutableStateOf<SurveyAnswerUiModel?>(null)
    }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(if (state.isSurveyCompleted) R.string.pma_onboarding_risk_assessment_result_title else R.string.pma_onboarding_risk_assessment_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = {
                    if (questionNumber == 0)
                        onBack()
                    else {
                        // This branch runs only when the index is above 0, so the decrement never
                        // goes negative.
                        questionNumber--
                        selectedAnswer = null
                    }
                },
                backgroundColor = gray_12
            )
        },
        bottomBar = {
            if (state.isSurveyCompleted) {
                // Navigates with state.userSurveyId, not the surveyId parameter, and then logs the
                // continue click.
                WelnovikBottomButton(
                    text = stringResource(R.string.pma_onboarding_continue_button),
                    onClick = {
                        onNextButtonClick(state.userSurveyId)
                        dispatcher(
                            PmaOnboardingContract.Event.SendUserInteractionEvent(
                                event = AppEvent.ClickButtonOnboardingPmaRiskAssessmentContinue
                            )
                        )
                    },
                    type = WelnovikButtonType.Fill,
                    textColor = Color.White,
                    enabled = true,
                    backgroundColor = gray_12
                )
            }
        },
        containerColor = gray_12
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(gray_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Next callback reads questionNumber before the content advances it. So the
            // Submit-or-Next analytics choice and the submitted questionId refer to the question
            // just answered. The analytics event is dispatched before the answer submission.
            // Retake resets the index to 0, restarts the survey with the id passed back from the
            // content, and logs the repeat click.
            PmaOnboardingRiskContent(
                surveyId = surveyId,
                isSurveyCompleted = state.isSurveyCompleted,
                isQuestionLoading = state.isQuestionLoading,
                totalQuestionCount = state.totalQuestionCount,
                score = state.score,
                riskTaking = state.riskTaking,
                questionNumber = questionNumber,
                question = question,
                selectedAnswer = selectedAnswer,
                onQuestionNumberUpdated = {
                    questionNumber = it
                    selectedAnswer = null
                },
                onNextButtonSubmitted = {
                    val eventCode = getNextEvent(
                        isLastQuestion = questionNumber == (state.totalQuestionCount.minus(1))
                    )
                    dispatcher(
                        PmaOnboardingContract.Event.SendUserInteractionEvent(
                            event = eventCode
                        )
                    )
                    dispatcher(
                        PmaOnboardingContract.Event.SubmitSurveyAnswer(
                            answerId = selectedAnswer?.id ?: "",
                            questionId = question?.id ?: "",
                            userSurveyId = state.userSurveyId
                        )
                    )
                },
                onRetakeSurvey = {
                    questionNumber = 0
                    dispatcher(
                        PmaOnboardingContract.Event.StartSurvey(
                            onbUuid = it
                        )
                    )
                    dispatcher(
                        PmaOnboardingContract.Event.SendUserInteractionEvent(
                            event = AppEvent.ClickButtonPmaRiskAssessmentRepeat
                        )
                    )
                },
                onAnswerSelected = {
                    selectedAnswer = it
                }
            )

        }
    }

}

/**
 * Picks the analytics event for the Next button. With 5 questions, index 4 gives Submit and
 * indices 0 to 3 give Next.
 */
private fun getNextEvent(isLastQuestion: Boolean): AppEvent =
    if (isLastQuestion)
        AppEvent.ClickButtonPmaRiskAssessmentSubmit
    else
        AppEvent.ClickButtonPmaRiskAssessmentNext


/**
 * Stateless apart from the retake-dialog flag. Everything it shows comes from parameters, and each
 * user action is reported through the callbacks, including index changes, which it computes but
 * does not store.
 */
@Composable
fun PmaOnboardingRiskContent(
    surveyId: String,
    isSurveyCompleted: Boolean,
    isQuestionLoading: Boolean,
    totalQuestionCount: Int,
    score: Int,
    riskTaking: String,
    questionNumber: Int,
    question: SurveyQuestionUiModel?,
    selectedAnswer: SurveyAnswerUiModel?,
    onQuestionNumberUpdated: (number: Int) -> Unit,
    onNextButtonSubmitted: () -> Unit,
    onRetakeSurvey: (surveyId: String) -> Unit,
    onAnswerSelected: (answer: SurveyAnswerUiModel) -> Unit,
) {
    // Set by the result view's retake action. It is cleared on dismiss, and on confirm before
    // onRetakeSurvey runs.
    var showRetakeSurveyDialog by remember { mutableStateOf(false) }

    // The outer box aligns its second child, the button row, to the bottom. The full-size inner
    // box lies underneath it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        // Holds the question or result view together with the dialog, so the dialog is drawn
        // inside the same full-size area.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Completion, reported by the caller, switches the whole body from the question view
            // to the result view.
            if (isSurveyCompleted) {
                RiskSurveyResult(score, riskTaking) {
                    showRetakeSurveyDialog = true
                }
            } else {
                // The question may be null when the index is past the end or while questions load.
                // Its handling is left to RiskSurveyQuestion.
                RiskSurveyQuestion(
                    isQuestionLoading,
                    questionNumber,
                    question,
                    totalQuestionCount,
                    onAnswerSelected
                )
            }

            // On confirm, the retake is requested with this composable's surveyId parameter.
            if (showRetakeSurveyDialog) {
                RetakeSurveyDialog(
                    onDismiss = {
                        showRetakeSurveyDialog = false
                    },
                    onConfirm = {
                        showRetakeSurveyDialog = false
                        onRetakeSurvey(surveyId)
                    })
            }
        }

        // Next first submits, then asks for index + 1 capped at totalQuestionCount. With 5
        // questions, index 4 becomes 5, one past the last question. Previous asks for index − 1,
        // floored at 0. With 5 questions, first is 0, in-progress covers 1..4, and last is 4, so
        // the final index counts as both in-progress and last.
        if (!isSurveyCompleted) {
            SurveyButtons(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                isFirstQuestion = questionNumber == 0,
                isQuestionOnProgress = questionNumber in (1..(totalQuestionCount.minus(1))),
                isLastQuestion = questionNumber == (totalQuestionCount.minus(1)),
                selectedAnswer = selectedAnswer,
                onNextButtonClicked = {
                    onNextButtonSubmitted()
                    onQuestionNumberUpdated(
                        questionNumber.plus(1).coerceAtMost(
                            totalQuestionCount
                        )
                    )
                },
                onPreviousButtonClicked = {
                    onQuestionNumberUpdated(
                        questionNumber.minus(1).coerceAtLeast(
                            0
                        )
                    )
                }
            )
        }
    }

}

/**
 * Lays out the navigation controls. The first question gets a single full-width Next button. Any
 * other index gets a Previous link plus a Next button filling the remaining width.
 */
@Composable
fun SurveyButtons(
    modifier: Modifier,
    isFirstQuestion: Boolean,
    isQuestionOnProgress: Boolean,
    isLastQuestion: Boolean,
    selectedAnswer: SurveyAnswerUiModel?,
    onNextButtonClicked: () -> Unit,
    onPreviousButtonClicked: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // On both branches, Next stays disabled until an answer is selected, so submission always
        // has a chosen answer unless the state is reset elsewhere.
        if (isFirstQuestion) {
            WelnovikButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = onNextButtonClicked,
                text = stringResource(R.string.pma_onboarding_next_question_button),
                enabled = selectedAnswer != null,
                textColor = Color.White
            )
        } else {
            // Row holding the Previous link on the left and the Next button taking the rest of the
            // width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole 30%-width area, icon and text, is the tap target for going back.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .clickable {
                            onPreviousButtonClicked()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Decorative icon with a null content description, so accessibility services
                    // skip it.
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null
                    )
                    // Label for the Previous link, drawn in gray4 beside the icon.
                    Text(
                        modifier = Modifier
                            .padding(start = 2.dp),
                        text = stringResource(R.string.pma_onboarding_previous_question_button),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = gray4
                        )
                    )
                }

                // Reached only when the index is not 0. The last check is made before the
                // in-progress check, so index 4 of 5 shows the base-info-update label. The final
                // else branch is taken only for an index outside 1..total−1, for example 5 of 5
                // after the last Next.
                WelnovikButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    onClick = onNextButtonClicked,
                    text = stringResource(
                        if (isLastQuestion)
                            R.string.pma_onboarding_button_text_base_info_update
                        else if (isQuestionOnProgress)
                            R.string.pma_onboarding_next_question_button
                        else R.string.pma_onboarding_last_question_button
                    ),
                    enabled = selectedAnswer != null,
                    textColor = Color.White
                )
            }


        }
    }
}

/**
 * Preview of the question view at index 1 of 5 with no question and no selected answer, so the
 * Previous link and a disabled Next button show.
 */
@Preview
@Composable
fun PmaOnboardingRiskContentNotCompletedPrev() {
    // Wraps the preview in the design-system preview container.
    PreviewWrapper {
        PmaOnboardingRiskContent(
            surveyId = "",
            isSurveyCompleted = false,
            isQuestionLoading = false,
            totalQuestionCount = 5,
            score = 5,
            riskTaking = "NORMAL",
            questionNumber = 1,
            question = null,
            selectedAnswer = null,
            onQuestionNumberUpdated = {},
            onNextButtonSubmitted = {},
            onRetakeSurvey = {},
            onAnswerSelected = {}
        )
    }
}

/**
 * Preview of the completed state, showing the result view with score 5 and risk level "NORMAL" and
 * no survey buttons.
 */
@Preview
@Composable
fun PmaOnboardingRiskContentCompletedPrev() {
    // Wraps the completed preview in the same preview container.
    PreviewWrapper {
        PmaOnboardingRiskContent(
            surveyId = "",
            isSurveyCompleted = true,
            isQuestionLoading = false,
            totalQuestionCount = 5,
            score = 5,
            riskTaking = "NORMAL",
            questionNumber = 1,
            question = null,
            selectedAnswer = null,
            onQuestionNumberUpdated = {},
            onNextButtonSubmitted = {},
            onRetakeSurvey = {},
            onAnswerSelected = {}
        )
    }
}
