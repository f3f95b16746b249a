/*
 * Carries one asset's percentage, unit, value, broker-change flag and update time, each nullable
 * so that absent values stay null.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel

data class UserAssetInfoUiModel(
    val assetPercentage: Double?,
    val assetUnit: Double?,
    val assetValue: Long?,
    val changeBroker: Boolean?,
    val updatedAt: String?,
) : UiModel {

    companion object {
        /**
         * The preview sets only the percentage and value and leaves the rest null.
         */
        val PREVIEW = UserAssetInfoUiModel(
            assetPercentage = 100.0,
            assetUnit = null,
            assetValue = 109285379,
            changeBroker = null,
            updatedAt = null,
        )
    }
}
