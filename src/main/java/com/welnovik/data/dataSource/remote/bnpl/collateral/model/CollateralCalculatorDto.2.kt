package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralAsset
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem

/**
 * isSelected is always true here, whatever the domain item carries; every item converted back for
 * the request is sent as selected.
 */
fun CollateralCalculatorItem.toDto() = CollateralCalculatorDto(
    slug = slug,
    title = title,
    iconUrl = iconUrl,
    isSelected = true,
    collateralAssetList = collateralAssetList.map { it.toDto() }
)

/**
 * Several fields are renamed on the way back, e.g. type to assetType and nav to navValue.
 */
fun CollateralAsset.toDto() = CollateralAssetDto(
    id = id,
    assetType = type,
    name = name,
    iconUrl = logoUrl,
    collateralRatio = ratioPercentage,
    navValue = nav,
    availableAsset = availableUnits,
    totalAsset = totalUnits,
    pendingValue = pendingAmount,
    selectedUnits = selectedUnits
)
