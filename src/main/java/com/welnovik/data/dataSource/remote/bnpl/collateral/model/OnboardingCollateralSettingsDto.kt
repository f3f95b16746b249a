package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No section has a default, so the adapter rejects a payload missing any of them; the mandate
 * property reads the direct_debit key.
 */
@JsonClass(generateAdapter = true)
data class OnboardingCollateralSettingsDto(
    @Json(name = "plan_detail") val planDetail: OnboardingCollateralPlanDetailSettingsDto,
    @Json(name = "calculator") val calculator: OnboardingCollateralCalculatorSettingsDto,
    @Json(name = "direct_debit") val mandate: OnboardingCollateralMandateSettingsDto,
) {
    fun toDomainModel(): CollateralSettings {
        // The arguments are positional and must stay in the order plan details, calculator,
        // mandate.
        return CollateralSettings(
            planDetail.toDomainModel(),
            calculator.toDomainModel(),
            mandate.toDomainModel()
        )
    }
}
