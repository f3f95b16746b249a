/*
 * Turns the JSON object holding has_asset and has_not_asset into its UI model by converting each
 * nested DTO through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.home.model.HomeItemInfoUserAssetUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null, so Moshi's generated adapter rejects input that lacks either key.
 */
@JsonClass(generateAdapter = true)
data class HomeItemInfoUserAssetDto(
    @Json(name = "has_asset")
    val hasAsset: UserHasAssetDto,
    @Json(name = "has_not_asset")
    val hasNotAsset: UserHasNotAssetDto,
): Dto {
    override fun asUiModel(): HomeItemInfoUserAssetUiModel = HomeItemInfoUserAssetUiModel(
        hasAsset = hasAsset.asUiModel(),
        hasNotAsset = hasNotAsset.asUiModel()
    )
}
