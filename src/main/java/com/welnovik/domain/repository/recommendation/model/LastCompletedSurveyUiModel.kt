/*
 * Holds the result of the user's most recently completed survey.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class LastCompletedSurveyUiModel(
    val userSurveyId: String,
    val surveyId: String,
    val overallScore: Int,
    val status: String,
    val riskTaking: String,
) : UiModel {
    companion object {
        /**
         * A fixed sample instance in which both ids share one value and the score is 50.
         */
        val PREVIEW = LastCompletedSurveyUiModel(
            userSurveyId = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            surveyId = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            overallScore = 50,
            status = "Completed",
            riskTaking = "متعادل"
        )
    }
}
