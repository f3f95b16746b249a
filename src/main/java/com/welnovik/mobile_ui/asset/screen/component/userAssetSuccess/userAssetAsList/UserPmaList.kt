/*
 * Renders a titled section of PMA assets as a vertical run of list items, turning each
 * PmaAssetUiModel into a UserAssetCardInfo through getUserAssetCardInfo and pmaRevenueInfo.
 * Tapping an item passes that model's prx and planName to the navigation callback. Both mapping
 * functions are composable because they read string resources.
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
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.domain.repository.asset.model.PmaAssetUiModel
import com.welnovik.mobile_ui.asset.model.UserAssetCardInfo
import com.welnovik.mobile_ui.home.model.AssetRevenueInfo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
public fun UserPmaList(
    pmaList: ImmutableList<PmaAssetUiModel>,
    onNavigateToPmaDetail: (prx: String, planName: String) -> Unit,
) {
    SectionTopBar(
        modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
        title = stringResource(R.string.pma),
    )
    pmaList.forEachIndexed { index, model ->
        val userAssetCardInfo = model.getUserAssetCardInfo()
        AssetListItem(
            item = userAssetCardInfo,
            onDetailsClick = { onNavigateToPmaDetail(model.prx, model.planName) },
        )
        // Spacers go only between items: with three models, indices 0 and 1 get one and the last
        // does not, and an empty list shows just the title.
        if (index < pmaList.lastIndex) {
            Spacer(Modifier.size(12.dp))
        }
    }
}


@Composable
public fun PmaAssetUiModel.getUserAssetCardInfo(): UserAssetCardInfo {
    val revenueInfo = pmaRevenueInfo(this)
    // The plan code prx is the only tag, and a missing or unparsable return yields 0.0, which
    // counts as rising.
    return UserAssetCardInfo(
        icon = null,
        name = planName,
        assetDescriptionLabel = stringResource(R.string.user_asset_update) + ":",
        assetDescriptionValue = lastUpdate,
        valueTitle = stringResource(R.string.your_asset) + ":",
        value = netAssetValue.toString().formatNumber() to "",
        revenueTitle = revenueInfo.title,
        revenueValue = revenueInfo.value,
        isRevenueRising = revenueInfo.returnValue >= 0.0,
        tags = persistentListOf(prx),
        type = "PMA"
    )
}

@Composable
private fun pmaRevenueInfo(item: PmaAssetUiModel): AssetRevenueInfo {
    // A null or non-numeric return string parses to null, and returnValue then falls back to 0.0.
    val returnDouble = item.cumulativeMoneyWeightedReturn?.toDoubleOrNull()
    return AssetRevenueInfo(
        title = stringResource(R.string.pma_revenue_title_your_revenue),
        value = "% ${returnDouble?.roundUp()}",
        returnValue = returnDouble ?: 0.0
    )
}
