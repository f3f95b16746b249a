/*
 * Models the investment-suggestions block parsed by Moshi, with separate parts for the has_asset
 * and without_asset cases, and maps it to the domain InvestmentSuggestions item.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentSuggestionsDto(
    @Json(name = "priority")
    val priority : Int?,
    @Json(name = "has_asset")
    val hasAsset : HasAssetDto?,
    @Json(name = "without_asset")
    val withoutAsset : WithoutAssetDto?,
):Dto{
    /**
     * Priority defaults to 0, and each missing part stays null instead of being converted.
     */
    override fun asUiModel(): InvestmentSettingsItem.InvestmentSuggestions {
        return InvestmentSettingsItem.InvestmentSuggestions(
            priority = priority ?: 0,
            hasAsset = hasAsset?.asUiModel(),
            withoutAsset = withoutAsset?.asUiModel(),
        )
    }
}
