/*
 * Carries a user's fund asset state, including status, unit counts, the remaining amount and two
 * flags, and asUiModel copies every field into the domain model without change.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundUserAssetInfoUiModel
import com.squareup.moshi.Json

/**
 * Only updatedAt is nullable; remainingAmount is a Long while the unit counts are Int, and the UI
 * model receives the same types.
 */
data class FundUserAssetInfoDto(
    val status: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "change_broker") val changeBroker: Boolean,
    @Json(name = "total_unit") val totalUnit: Int,
    @Json(name = "remaining_amount") val remainingAmount: Long,
    @Json(name = "guarantee_unit") val guaranteeUnit: Int,
    @Json(name = "available_unit") val availableUnit: Int,
    @Json(name = "is_asset_back") val isAssetBack: Boolean,
) : Dto {
    override fun asUiModel(): FundUserAssetInfoUiModel = FundUserAssetInfoUiModel(
        status = status,
        updatedAt = updatedAt,
        changeBroker = changeBroker,
        totalUnit = totalUnit,
        remainingAmount = remainingAmount,
        guaranteeUnit = guaranteeUnit,
        availableUnit = availableUnit,
        isAssetBack = isAssetBack,
    )
}
