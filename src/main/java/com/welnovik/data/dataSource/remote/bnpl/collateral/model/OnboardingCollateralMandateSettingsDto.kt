/*
 * Holds the direct-debit mandate settings read from JSON and turns them into the domain mandate
 * settings by converting the terms and each confirmation entry.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter falls back to an empty list when need_to_confirm is absent, but
 * rejects a payload that lacks terms_and_conditions.
 */
@JsonClass(generateAdapter = true)
data class OnboardingCollateralMandateSettingsDto(
    @Json(name = "need_to_confirm") val needToConfirm: List<NeedToConfirmDto> = emptyList(),
    @Json(name = "terms_and_conditions") val termsAndConditions: TermsAndConditionsDto,
) {
    fun toDomainModel(): CollateralSettingsItem.CollateralMandateSettings {
        // Arguments are positional: terms go first and confirmations second, the reverse of the
        // JSON field order, and every confirmation entry is kept.
        return CollateralSettingsItem.CollateralMandateSettings(
            termsAndConditions.toDomainModel(),
            needToConfirm.map { it.toDomainModel() }
        )
    }
}
