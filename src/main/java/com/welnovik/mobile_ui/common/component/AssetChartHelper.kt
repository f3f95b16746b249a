/*
 * Turns a user's fund, PMA and stock holdings into pie chart data. When more than one of the three
 * types holds assets, the chart has one slice per type, built from that type's totals in a fixed
 * colour. Otherwise it has one slice per asset of the single non-empty type, titled with that
 * type's name. With no assets in any type, the result is null.
 */
package com.welnovik.mobile_ui.common.component

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.theme.Blue
import com.welnovik.designSystem.ui.theme.GrowGreen
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel.chartColorPool

import kotlinx.collections.immutable.toImmutableList

/**
 * The branch depends only on which lists are empty, e.g. two funds and one stock give the
 * multi-type chart with two slices.
 */
fun UserAssetUiModel.toAssetChartData(): PieChartData? =
    if (assetHasMoreThanOneType(this)) {
        chartDataFromMultiTypeAsset(this)
    } else {
        chartDataFromSingleTypeAsset(this)
    }

/**
 * Checks fund, then PMA, then stock, and the first non-empty type wins. A missing percentage or
 * value becomes 0. Colours are picked by index and repeat when the list is longer than
 * chartColorPool.
 */
private fun chartDataFromSingleTypeAsset(info: UserAssetUiModel): PieChartData? =
    if (info.fund.assets.isNotEmpty()) {
        // Fund and stock entries may lack userAssetInfo, so they read it with ?., while PMA
        // entries read it directly and null-check only its fields.
        PieChartData(
            title = "FUND",
            data = info.fund.assets.mapIndexed { i, fund ->
                PieChartItem(
                    label = fund.fundName,
                    data = fund.userAssetInfo?.assetPercentage ?: 0.0,
                    value = fund.userAssetInfo?.assetValue ?: 0,
                    selectedColor = chartColorPool[i % chartColorPool.size],
                    color = chartColorPool[i % chartColorPool.size],
                )
            }.toImmutableList()
        )
    } else if (info.pma.assets.isNotEmpty()) {
        PieChartData(
            title = "PMA",
            data = info.pma.assets.mapIndexed { i, pma ->
                PieChartItem(
                    label = pma.type,
                    data = pma.userAssetInfo.assetPercentage ?: 0.0,
                    value = pma.userAssetInfo.assetValue ?: 0,
                    selectedColor = chartColorPool[i % chartColorPool.size],
                    color = chartColorPool[i % chartColorPool.size],
                )
            }.toImmutableList()
        )
    } else if (info.stock.assets.isNotEmpty()) {
        PieChartData(
            title = "STOCK",
            data = info.stock.assets.mapIndexed { i, stock ->
                PieChartItem(
                    label = stock.stockName,
                    data = stock.userAssetInfo?.assetPercentage ?: 0.0,
                    value = stock.userAssetInfo?.assetValue ?: 0,
                    selectedColor = chartColorPool[i % chartColorPool.size],
                    color = chartColorPool[i % chartColorPool.size],
                )
            }.toImmutableList()
        )
    } else {
        // Reached only when all three lists are empty, since two or more non-empty lists would
        // have taken the multi-type branch.
        null
    }

/**
 * Slices keep the fixed order fund, PMA, stock, and a type gets a slice only if it has assets; its
 * figures come from totalPercentage and totalValue, not from summing its assets.
 */
private fun chartDataFromMultiTypeAsset(info: UserAssetUiModel): PieChartData {
    val chartData = arrayListOf<PieChartItem>()
    if (info.fund.assets.isNotEmpty()) {
        chartData.add(
            PieChartItem(
                label = "FUND",
                data = info.fund.totalPercentage,
                value = info.fund.totalValue,
                selectedColor = Blue,
                color = Blue,
            )
        )
    }
    if (info.pma.assets.isNotEmpty()) {
        chartData.add(
            PieChartItem(
                label = "PMA",
                data = info.pma.totalPercentage,
                value = info.pma.totalValue,
                selectedColor = Turquoise,
                color = Turquoise,
            )
        )
    }
    if (info.stock.assets.isNotEmpty()) {
        chartData.add(
            PieChartItem(
                label = "STOCK",
                data = info.stock.totalPercentage,
                value = info.stock.totalValue,
                selectedColor = GrowGreen,
                color = GrowGreen,
            )
        )
    }
    // The title is null here, whereas the single-type chart is titled with the type name.
    return PieChartData(
        title = null,
        data = chartData.toImmutableList()
    )
}

private fun assetHasMoreThanOneType(info: UserAssetUiModel): Boolean {
    val res = listOf(
        info.fund.assets,
        info.pma.assets,
        info.stock.assets
    ).count { it.isNotEmpty() }
    // E.g. fund and PMA non-empty with stock empty gives a count of 2, so true; one non-empty type
    // or none gives false.
    return res > 1
}
