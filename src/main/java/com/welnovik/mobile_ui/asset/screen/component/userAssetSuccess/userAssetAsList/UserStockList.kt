/*
 * Renders a titled vertical list of stock asset cards and converts each StockAssetUiModel into the
 * card's UserAssetCardInfo. UserStockList draws the section header, then calls
 * getUserAssetCardInfo for every stock. That function builds the unit tag, value and revenue
 * fields, and takes the daily-return title and text from stockRevenueInfo. The mapping functions
 * are composable because they read string resources.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.domain.repository.asset.model.StockAssetUiModel
import com.welnovik.mobile_ui.asset.model.UserAssetCardInfo
import com.welnovik.mobile_ui.home.model.AssetRevenueInfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun UserStockList(
    stocks: ImmutableList<StockAssetUiModel>
) {
    SectionTopBar(
        modifier = Modifier.padding(
            top = 32.dp, bottom = 12.dp
        ),
        title =  stringResource(R.string.tourqize_stock),
    )
    stocks.forEachIndexed { index, model ->
        AssetListItem(
            item = model.getUserAssetCardInfo(),
            onDetailsClick = {},
        )
        // The spacer goes only between cards, so three stocks get two spacers. An empty list shows
        // just the header.
        if (index < stocks.lastIndex){
            Spacer(Modifier.size(12.dp))
        }
    }
}

@Composable
fun StockAssetUiModel.getUserAssetCardInfo(): UserAssetCardInfo {
    val fundReturnInfo = stockRevenueInfo(this)
    // A missing userAssetInfo yields a tag of 0 units.
    val tags = persistentListOf(
        "${(userAssetInfo?.assetUnit ?: 0).toString().formatNumber()} ${stringResource(R.string.unit)}",
    )
    // A zero daily return counts as rising because the check is >= 0.
    return UserAssetCardInfo(
        type = "STOCK",
        null,
        name = stockName,
        assetDescriptionLabel = "${stringResource(R.string.user_asset_update)}:",
        assetDescriptionValue = updatedAt,
        valueTitle = "${stringResource(R.string.your_asset)}:",
        value = (userAssetInfo?.assetValue.toString().formatNumber() to ""),
        revenueTitle = fundReturnInfo.title,
        revenueValue = fundReturnInfo.value,
        isRevenueRising = fundReturnInfo.returnValue >= 0,
        tags = tags
    )
}

@Composable
private fun stockRevenueInfo(item: StockAssetUiModel):AssetRevenueInfo{
    // The raw return is kept for the sign check, while the displayed text is rounded and then
    // formatted as a percentage.
    val returnValue = item.dailyReturn
    return AssetRevenueInfo(
        title = stringResource(R.string.daily_revenue),
        value = returnValue.roundUp().toString().percentage(),
        returnValue = returnValue
    )
}
