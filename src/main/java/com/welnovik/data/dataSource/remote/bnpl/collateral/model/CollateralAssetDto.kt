/*
 * Maps one collateral asset from the JSON response to the domain CollateralAsset, filling absent
 * optional fields with defaults so that every domain value but the logo is non-null.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralAsset
import com.squareup.moshi.Json

data class CollateralAssetDto(
    @Json(name = "collateral_id") val collateralId: String,
    @Json(name = "collateral_type") val collateralType: String,
    @Json(name = "fund_name") val fundName: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "ratio_percentage") val ratioPercentage: Float,
    @Json(name = "nav") val nav: Float,
    @Json(name = "available_units") val availableUnits: Long?,
    @Json(name = "total_units") val totalUnits: Long?,
    @Json(name = "pending_amount") val pendingAmount: Long?,
    @Json(name = "selected_unit") val selectedUnits: Long?
) {
    fun toDomainModel(): CollateralAsset {
        // For example, a payload without total_units or fund_name yields totalUnits 0 and an empty
        // name, while a missing logo stays null.
        return CollateralAsset(
            id = collateralId,
            type = collateralType,
            name = fundName.orEmpty(),
            logoUrl = logo,
            ratioPercentage = ratioPercentage,
            nav = nav,
            totalUnits = totalUnits ?: 0,
            availableUnits = availableUnits ?: 0,
            pendingAmount = pendingAmount ?: 0,
            selectedUnits = selectedUnits ?: 0
        )
    }
}
