/*
 * Carries a submitted survey's result: a required score plus optional description, risk label,
 * risk description and color.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class SubmitSurveyResponseUiModel(
    val userSurveyId: String?,
    val score: Int,
    val description: String?,
    val riskTaking: String?,
    val riskDescription: String?,
    val riskTakingColor: String?
) : UiModel
