/*
 * Reads the plan-detail section's item list and turns it into domain plan details.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingCollateralPlanDetailSettingsDto(
    @Json(name = "items") val items: List<PlanDetailSettingDto> = emptyList(),
) {
    fun toDomainModel(): CollateralSettingsItem.PlanDetails {
        // mapNotNull drops each item whose own conversion returns null, so three parsed items can
        // yield two domain items.
        return CollateralSettingsItem.PlanDetails(
            items.mapNotNull { it.toDomainModel() }
        )
    }
}
