/*
 * Holds one recommendation order entry; investmentAmount is a required Double, while every text
 * field may be null.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class RecommendationUiModel(
    val id: String?,
    val investedAt: String?,
    val investmentAmount: Double,
    val investmentHorizon: String?,
    val status: String?,
    val title: String?,
    val type: String?
) : UiModel
