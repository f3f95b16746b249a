/*
 * Package-level constants for survey stage names and a maximum input length.
 */
@file:JvmName("StartRecommendationViewModelKt")

package com.welnovik.mobile_ui.recommendation.survey.viewmodel

const val firstStage = "INVESTMENT_HORIZON"

const val lastStage = "RISK_ASSESSMENT"

const val maxInputLength = 13
