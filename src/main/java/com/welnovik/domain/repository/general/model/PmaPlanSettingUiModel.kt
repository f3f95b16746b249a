/*
 * Gathers one plan's setting sections into a single UiModel. Every section is nullable, so a plan
 * may carry any subset of them.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PmaPlanSettingUiModel(
    val video: PmaPlanVideoUiModel?,
    val pendingPma: PmaPlanPendingOrderUiModel?,
    val description: PmaPlanDescriptionUiModel?,
    val info: PmaPlanInfoUiModel?,
    val pmaFeatures: PmaPlanFeaturesUiModel?,
    val investmentHorizon: PmaPlanInvestmentHorizonUiModel?,
    val pmaFaq: PmaPlanFaqUiModel?,
    val calculateFee: PmaPlanCalculateFeeUiModel?,
) : UiModel
