/*
 * Models collateral settings as a sealed set of item kinds, so a when expression over them can be
 * exhaustive without an else branch.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

sealed interface CollateralSettingsItem {
    data class PlanDetails(val items: List<CollateralPlanDetailItem>) : CollateralSettingsItem

    data class CollateralCalculatorSetting(
        val increaseAssetOption: CollateralIncreaseAssetOption,
        val termsAndCondition: CollateralTermsAndCondition,
    ) : CollateralSettingsItem

    data class CollateralMandateSettings(
        val termsAndConditions: CollateralTermsAndCondition,
        val banksWithExtraConfirmation: List<CollateralBankWithExtraConfirmation>,
    ) : CollateralSettingsItem

    /**
     * Not an item itself; it is carried only inside CollateralCalculatorSetting, pairing its text
     * with a visible flag.
     */
    data class CollateralIncreaseAssetOption(
        val visible: Boolean,
        val text: String,
    )

    data class CollateralTermsAndCondition(
        val title: String,
        val descriptions: List<String>,
        val buttonText: String,
    )

    /**
     * Title and description are nullable, so consumers must handle an entry that carries only its
     * type.
     */
    data class CollateralBankWithExtraConfirmation(
        val type: String,
        val title: String?,
        val description: String?,
    )
}
