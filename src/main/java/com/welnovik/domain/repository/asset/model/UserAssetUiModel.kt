/*
 * Combines the fund, pma and stock models with a total value that is stored as given, not computed
 * from the three parts.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel

data class UserAssetUiModel(
    val fund: FundUiModel,
    val pma: PmaUiModel,
    val stock: StockUiModel,
    val totalValue: Long,
) : UiModel {
    companion object {
        val PREVIEW = UserAssetUiModel(
            fund = FundUiModel.PREVIEW,
            pma = PmaUiModel.PREVIEW,
            stock = StockUiModel.PREVIEW,
            totalValue = 50,
        )
    }
}
