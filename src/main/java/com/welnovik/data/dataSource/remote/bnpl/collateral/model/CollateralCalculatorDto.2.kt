package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralAsset
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem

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
