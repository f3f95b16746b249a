/*
 * Applies a requested credit to the first collateral asset and returns a copy holding only that
 * updated asset.
 */
package com.welnovik.domain.repository.bnpl.collateral.calculator.model

data class CollateralCalculatorItem(
    val slug: String,
    val title: String?,
    val iconUrl: String?,
    val collateralAssetList: List<CollateralAsset>
) {
    fun requestCredit(requestedCredit: Long): CollateralCalculatorItem {
        // Other assets are ignored, and an empty list throws here.
        val selectedAsset = collateralAssetList[0]

        // When pending covers the request, the surplus remains: pending 500, request 300 leaves
        // 200; otherwise pending is kept.
        val pendingAmount = if (selectedAsset.pendingAmount >= requestedCredit) Math.abs( requestedCredit- selectedAsset.pendingAmount)
        else selectedAsset.pendingAmount

        val requiredFundUnits = if (selectedAsset.pendingAmount >= requestedCredit) 0L
        else selectedAsset.calculateRequiredFundUnits(requestedCredit)


        // Assets after the first are dropped from the returned list.
        return copy(
            collateralAssetList = listOf(
                selectedAsset.copy(
                    pendingAmount = pendingAmount,
                    selectedUnits = requiredFundUnits
                )
            )
        )
    }
}
