/*
 * Decodes one asset's summary JSON and copies each field unchanged into UserAssetInfoUiModel.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.UserAssetInfoUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter requires assetPercentage and assetValue to be present and non-null,
 * while assetUnit, changeBroker and updatedAt may be null or absent and then stay null.
 */
@JsonClass(generateAdapter = true)
data class UserAssetInfoDto(
    @Json(name = "asset_percentage")
    val assetPercentage: Double,
    @Json(name = "asset_unit")
    val assetUnit: Double?,
    @Json(name = "asset_value")
    val assetValue: Long,
    @Json(name = "change_broker")
    val changeBroker: Boolean?,
    @Json(name = "updated_at")
    val updatedAt: String?
) :Dto{
    override fun asUiModel(): UserAssetInfoUiModel {
        return UserAssetInfoUiModel(
            assetPercentage = assetPercentage,
            assetUnit = assetUnit,
            assetValue = assetValue,
            changeBroker = changeBroker,
            updatedAt = updatedAt
        )
    }
}
