package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.squareup.moshi.Json
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralAsset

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

/**
 * selected is always true here, whatever the domain item carries; every item converted back for
 * the request is sent as selected.
 */
fun CollateralCalculatorItem.toDto() = CollateralCalculatorDto(
    slug = slug,
    title = title,
    icon = iconUrl,
    selected = true,
    collateralTypes = collateralAssetList.map { it.toDto() }
)

/**
 * Several fields are renamed on the way back, e.g. id to collateralId and name to fundName.
 */
fun CollateralAsset.toDto() = CollateralAssetDto(
    collateralId = id,
    collateralType = type,
    fundName = name,
    logo = logoUrl,
    ratioPercentage = ratioPercentage,
    nav = nav,
    availableUnits = availableUnits,
    totalUnits = totalUnits,
    pendingAmount = pendingAmount,
    selectedUnits = selectedUnits
)
