/*
 * Holds a recommended investment offer for display: amounts, goal, horizon, predicted return,
 * discount, status, tracking codes, risk result and its order items.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Only feeAmount is non-null, so every other field, including the immutable orderItems list, may
 * be missing and must be null-checked by readers.
 */
data class RecommendationOfferUiModel(
    val algorithmName: String?,
    val callBack: String?,
    val discountPercent: Double?,
    val feeAmount: Long,
    val investedAt: String?,
    val investmentAmount: Long?,
    val investmentGoal: String?,
    val investmentHorizon: String?,
    val orderItems: ImmutableList<OrderItemUiModel>?,
    val portfolioId: String?,
    val id: String?,
    val recommendationManagerId: String?,
    val predictedAnnualReturnPercentage: Double?,
    val serviceTrackingCode: String?,
    val status: String?,
    val title: String?,
    val trackingCode: String?,
    val type: String?,
    val userId: String?,
    val riskTakingResult: String?,
) : UiModel
