package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.squareup.moshi.Json

data class CollateralCalculatorDto(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "selected") val selected: Boolean?,
    @Json(name = "collateral_types") val collateralTypes: List<CollateralAssetDto>
) {
    /**
     * selected is not carried over. An empty collateral_types
     * gives an empty asset list.
     */
    fun toDomainModel(): CollateralCalculatorItem {
        return CollateralCalculatorItem(
            slug = slug,
            title = title,
            iconUrl = icon,
            collateralAssetList = collateralTypes.map { it.toDomainModel() }
        )
    }
}
