/*
 * Holds a Moshi-decoded recommendation order offer and converts it into its UI model. Each nested
 * extra-info and offer DTO goes through its own asUiModel, and the resulting lists are frozen as
 * persistent lists.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class RecommendationOrderOfferDto(
    @param:Json(name = "extra_info") val extraInfo: List<ExtraInfoDto>?,
    @param:Json(name = "initial_investment_amount") val initialInvestmentAmount: Long = 0L,
    @param:Json(name = "investment_goal") val investmentGoal: String?,
    @param:Json(name = "investment_horizon") val investmentHorizon: String?,
    @param:Json(name = "recommendation_manager_id") val recommendationManagerId: String?,
    @param:Json(name = "recommendation_offers") val recommendationOffers: List<RecommendationOfferDto>?,
    @param:Json(name = "risk_taking_result") val riskTakingResult: String?
) : Dto {
    override fun asUiModel(): RecommendationOrderOfferUiModel =
        RecommendationOrderOfferUiModel(
            extraInfo = extraInfo?.map { it.asUiModel() }?.toPersistentList(),
            initialInvestmentAmount = initialInvestmentAmount,
            investmentGoal = investmentGoal,
            investmentHorizon = investmentHorizon,
            recommendationManagerId = recommendationManagerId,
            recommendationOffers = recommendationOffers?.map {
                it.asUiModel()
            }?.toPersistentList(),
            riskTakingResult = riskTakingResult
        )
}
