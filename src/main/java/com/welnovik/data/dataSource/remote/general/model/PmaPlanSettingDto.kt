/*
 * Holds the plan-settings response as eight nullable sections, each read from its own snake_case
 * JSON key, and turns it into a PmaPlanSettingUiModel. Each section that is present is converted
 * by its own asUiModel. A section that is missing or null stays null rather than making the
 * conversion fail.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PmaPlanSettingUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanSettingDto(
    @Json(name = "video") val video: PmaPlanVideoDto?,
    @Json(name = "pending_pma") val pendingPma: PmaPlanPendingOrderDto?,
    @Json(name = "description") val description: PmaPlanDescriptionDto?,
    @Json(name = "info") val info: PmaPlanInfoDto?,
    @Json(name = "pma_features") val pmaFeatures: PmaPlanFeaturesDto?,
    @Json(name = "investment_horizon") val investmentHorizon: PmaPlanInvestmentHorizonDto?,
    @Json(name = "pma_faq") val pmaFaq: PmaPlanFaqDto?,
    @Json(name = "calculate_fee") val calculateFee: PmaPlanCalculateFeeDto?,
) : Dto {
    /**
     * No defaults are filled in, so code that uses the UI model must treat every section as
     * optional.
     */
    override fun asUiModel(): PmaPlanSettingUiModel = PmaPlanSettingUiModel(
        video = video?.asUiModel(),
        pendingPma = pendingPma?.asUiModel(),
        description = description?.asUiModel(),
        info = info?.asUiModel(),
        pmaFeatures = pmaFeatures?.asUiModel(),
        investmentHorizon = investmentHorizon?.asUiModel(),
        pmaFaq = pmaFaq?.asUiModel(),
        calculateFee = calculateFee?.asUiModel(),
    )
}
