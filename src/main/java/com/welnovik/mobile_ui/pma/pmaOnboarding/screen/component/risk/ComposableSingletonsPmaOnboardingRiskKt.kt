/*
 * Renders PmaOnboardingRiskContent in two design-time previews that share empty strings, no-op
 * callbacks and the PREVIEW survey question and answers; the first shows the non-success state
 * with zero questions, the second the success state.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.recommendation.model.SurveyAnswerUiModel
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel

/**
 * Non-success state, with questionCount, index and score all 0 and saving disabled.
 */
@Preview
@Composable
private fun PmaOnboardingRiskPreview(){
    PmaOnboardingRiskContent(
        title = "",
        isSuccess = false,
        isSaveEnable = false,
        questionCount = 0,
        index = 0,
        answer = "",
        score = 0,
        data = SurveyQuestionUiModel.PREVIEW,
        answers = SurveyAnswerUiModel.PREVIEW,
        onAnswerClick = {},
        onQuestionNext = {},
        onQuestionPrevious = {},
        onTitleClick = {}
    )
}

/**
 * Same inputs as the first preview, except that isSuccess is true, questionCount is 20 and index
 * is 50.
 */
@Preview
@Composable
private fun PmaOnboardingRiskSecondPreview(){
    PmaOnboardingRiskContent(
        title = "",
        isSuccess = true,
        isSaveEnable = false,
        questionCount = 20,
        index = 50,
        answer = "",
        score = 0,
        data = SurveyQuestionUiModel.PREVIEW,
        answers = SurveyAnswerUiModel.PREVIEW,
        onAnswerClick = {},
        onQuestionNext = {},
        onQuestionPrevious = {},
        onTitleClick = {}
    )
}
