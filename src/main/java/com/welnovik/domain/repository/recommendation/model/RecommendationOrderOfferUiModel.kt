/*
 * Holds a recommendation order offer for display; every field may be null except the initial
 * investment amount, which is a whole-number Long.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class RecommendationOrderOfferUiModel(
    val extraInfo: ImmutableList<ExtraInfoUiModel>?,
    val initialInvestmentAmount: Long,
    val investmentGoal: String?,
    val investmentHorizon: String?,
    val recommendationManagerId: String?,
    val recommendationOffers: ImmutableList<RecommendationOfferUiModel>?,
    val riskTakingResult: String?
) : UiModel
