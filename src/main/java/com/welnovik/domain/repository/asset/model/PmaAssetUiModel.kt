/*
 * Holds the display data for one Pma holding: plan name, type, net asset value, return, last
 * update and the user's UserAssetInfoUiModel.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel

/**
 * cumulativeMoneyWeightedReturn is the only nullable field; the return and lastUpdate are kept as
 * strings and are not parsed.
 */
data class PmaAssetUiModel(
    val cumulativeMoneyWeightedReturn: String?,
    val isActive: Boolean,
    val lastUpdate: String,
    val netAssetValue: Long,
    val prx: String,
    val type: String,
    val userAssetInfo: UserAssetInfoUiModel,
    val planName: String,
) : UiModel {
    companion object {
        val PREVIEW =
            PmaAssetUiModel(
                cumulativeMoneyWeightedReturn = "0.09285379",
                isActive = true,
                lastUpdate = "1403/01/05",
                netAssetValue = 109285379,
                prx = "prx23725",
                type = "اختصاصی",
                userAssetInfo = UserAssetInfoUiModel.PREVIEW,
                planName = "همگانی فیروزه",
            )
    }
}
