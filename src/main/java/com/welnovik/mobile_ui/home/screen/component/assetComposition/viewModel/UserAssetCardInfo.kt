/*
 * Carries the pie chart, total asset value and asset flag that the asset composition card shows.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel

import com.welnovik.designSystem.model.PieChartData

data class UserAssetCardInfo(
    val chart: PieChartData?,
    val totalAssetValue: Long?,
    val hasAsset: Boolean?
) {
    companion object {
        /**
         * Default state: the empty chart, with the value and the flag left null.
         */
        val EMPTY = UserAssetCardInfo(PieChartData.EMPTY, null, null)
    }
}
