/*
 * Renders one fund as a white, elevated card. fundRevenueInfo computes the fund's return figures
 * once, and both sections share that result: the body gets only its return value, while the footer
 * gets the whole result plus the click callback. A gray divider separates the two sections. The
 * preview shows the card with FundItemUiModel.PREVIEW in light and dark themes and at several font
 * scales.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.asset.fund.fundRevenueInfo

@Composable
fun FundRowItem(
    item: FundItemUiModel,
    modifier: Modifier = Modifier,
    onMoreDetailsClick: () -> Unit,
) {
    // Computed once per composition so the body and footer always show figures from the same
    // result.
    val fundReturnInfo = fundRevenueInfo(item)
    // The caller's modifier is applied first, then the fixed 335 dp width is chained after it.
    Card( modifier = modifier.width(335.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column(
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FundRowItemBody(item = item, returnValue = fundReturnInfo.returnValue)
            // The vertical padding adds 20 dp above and below the 1 dp line, spacing the body from
            // the footer.
            HorizontalDivider(
                Modifier.padding(vertical = 20.dp),
                thickness = 1.dp,
                color = Gray_7
            )
            FundRowItemFooter(fundReturnInfo, onMoreDetailsClick)
        }
    }


}

@Composable
@PreviewLightDark
@PreviewFontScale
private fun FundItemPrev() {
    val item = FundItemUiModel.PREVIEW


    // The trailing empty lambda fills onMoreDetailsClick, so clicks do nothing in the preview, and
    // modifier keeps its default.
    PreviewWrapper { FundRowItem(item) { } }


}
