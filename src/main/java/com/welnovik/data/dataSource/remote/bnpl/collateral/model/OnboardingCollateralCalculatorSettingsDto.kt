package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingCollateralCalculatorSettingsDto(
    @Json(name = "increase_asset") val increaseAsset: IncreaseAssetDto,
    @Json(name = "terms_and_conditions") val termsAndConditions: TermsAndConditionsDto
) {
    /**
     * Both nested DTOs are non-null, so the generated adapter fails on a response missing either
     * one before this runs.
     */
    fun toDomainModel(): CollateralSettingsItem.CollateralCalculatorSetting =
        CollateralSettingsItem.CollateralCalculatorSetting(
            increaseAssetOption = increaseAsset.toDomainModel(),
            termsAndCondition = termsAndConditions.toDomainModel()
        )
}
