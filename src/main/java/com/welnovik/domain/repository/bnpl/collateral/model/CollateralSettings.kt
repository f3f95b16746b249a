/*
 * Bundles the plan detail, calculator and mandate settings, each a different
 * CollateralSettingsItem subtype and never null.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

data class CollateralSettings(
    val planDetails: CollateralSettingsItem.PlanDetails,
    val calculator: CollateralSettingsItem.CollateralCalculatorSetting,
    val mandate: CollateralSettingsItem.CollateralMandateSettings
)
