/*
 * Holds a recommendation offer as a Moshi-generated adapter parses it from JSON, and converts it
 * into the domain's offer UI model. Scalar fields pass through unchanged, nulls included. The
 * nested order items are each converted through their own DTO's conversion and gathered into an
 * immutable persistent list.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class RecommendationOfferDto(
    @Json(name = "algorithm_name") val algorithmName: String?,
    @Json(name = "call_back") val callBack: String?,
    @Json(name = "discount_percent") val discountPercent: Double?,
    @Json(name = "fee_amount") val feeAmount: Long = 0,
    @Json(name = "invested_at") val investedAt: String?,
    @Json(name = "investment_amount") val investmentAmount: Long?,
    @Json(name = "investment_goal") val investmentGoal: String?,
    @Json(name = "investment_horizon") val investmentHorizon: String?,
    @Json(name = "order_items") val orderItems: List<OrderItemDto>?,
    @Json(name = "portfolio_id") val portfolioId: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "recommendation_manager_id") val recommendationManagerId: String?,
    @Json(name = "predicted_annual_return_percentage") val predictedAnnualReturnPercentage: Double?,
    @Json(name = "service_tracking_code") val serviceTrackingCode: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "tracking_code") val trackingCode: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "risk_taking_result") val riskTakingResult: String?,
):Dto{
    override fun asUiModel(): RecommendationOfferUiModel {
        return RecommendationOfferUiModel(
            algorithmName = algorithmName,
            callBack = callBack,
            discountPercent = discountPercent,
            feeAmount = feeAmount,
            investedAt = investedAt,
            investmentAmount = investmentAmount,
            investmentGoal = investmentGoal,
            investmentHorizon = investmentHorizon,
            orderItems = orderItems?.map { it.asUiModel() }?.toPersistentList(),
            portfolioId = portfolioId,
            id = id,
            recommendationManagerId =recommendationManagerId,
            predictedAnnualReturnPercentage=predictedAnnualReturnPercentage,
            serviceTrackingCode = serviceTrackingCode,
            status=status,
            title=title,
            trackingCode = trackingCode,
            type=type,
            userId=userId,
            riskTakingResult=riskTakingResult
        )
    }
}
