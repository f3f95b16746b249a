/*
 * Stacks up to three asset groups in one white column, in a fixed order: the pma list, then funds,
 * then stocks. Each group is drawn only when its list has items. The callbacks go straight to the
 * matching group, and the stock group gets none.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.domain.repository.asset.model.UserAssetUiModel

@Composable
fun AssetInfoAsList(
    assets: UserAssetUiModel,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToPmaDetail: (String, String) -> Unit,
    onUpdateChangeBrokerDialogStatus: (Boolean, String) -> Unit,
    modifier: Modifier,
) {
    // Width and background are set before the caller's modifier, so any padding the caller adds
    // falls inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A group with no items is left out entirely, so when all three lists are empty the column
        // has no children.
        if (assets.pma.assets.isNotEmpty()) {
            UserPmaList(
                pmaList = assets.pma.assets,
                onNavigateToPmaDetail = onNavigateToPmaDetail
            )
        }

        if (assets.fund.assets.isNotEmpty()) {
            // Only the fund group gets the broker-dialog callback.
            UserFundList(
                funds = assets.fund.assets,
                onNavigateToFundDetail = onNavigateToFundDetail,
                onUpdateChangeBrokerDialogStatus = onUpdateChangeBrokerDialogStatus
            )
        }

        if (assets.stock.assets.isNotEmpty()) {
            UserStockList(
                stocks = assets.stock.assets,
            )
        }
    }
}
