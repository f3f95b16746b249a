/*
 * Renders one revenue-division history entry in Compose: a header row with the entry's date, then
 * a flat gray card holding the total revenue, a divider, the paid amount and the reinvested
 * amount. Each amount row builds a two-part styled value, the item's number followed by the rial
 * label, so the figure and currency can carry different styles. A preview renders the same layout
 * from FundDivideRevenueUiModel.PREVIEW on a gray strip.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Reads totalDate, totalAmount, paidAmount and reinvestedAmount from item and holds no state of
 * its own, so what it shows changes only when a different item is passed.
 */
@Composable
fun DivideHistoryItem(
    item: FundDivideRevenueUiModel
) {
    // Fills the parent's width and stacks the header row above the card, both aligned to the start
    // edge.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row: its title is shown as given and its value is a single string in numberFont.
        // Unlike the rows inside the card, the title is not passed through collen() and the value
        // is not a styled list.
        WelnovikInfoRow(
            modifier = Modifier.padding(bottom = 8.dp),
            title = stringResource(R.string.divide_revenue_history_item_title),
            labelStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            value = item.totalDate,
            valueStyle = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Medium, fontFamily = numberFont)
        )

        // Elevation 0 leaves the card flat, so only the gray_12 background sets it apart from what
        // surrounds it.
        WelnovikCard(elevation = 0.dp, backgroundColor = gray_12) {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The amount is turned to text with toString() and then formatNumber(). The
                // trailing space keeps it apart from the rial label in the second item. Only this
                // row overrides the color with success and adds an icon, so the total stands out
                // from the other two figures.
                WelnovikInfoRow(
                    modifier = Modifier.padding(bottom = 8.dp),
                    title = stringResource(R.string.divide_revenue_history_item_total_revenue).collen(),
                    multiStyleValue = persistentListOf(
                        MultiStyleTextItem(
                            text = "${item.totalAmount.toString().formatNumber()} ",
                            style = MaterialTheme.typography.bodyMedium.copy(color = success, fontWeight = FontWeight.SemiBold, fontFamily = numberFont)
                        ),
                        MultiStyleTextItem(
                            text = stringResource(R.string.rial),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray)
                        )
                    ),
                    labelIconId = R.drawable.ic_revenue_square
                )
                // Separates the total row from the paid and reinvested rows that follow, with
                // 12.dp of space above and below.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = gray_7
                )

                // Same two-part layout as the total row, but with no color override and no icon,
                // so the amount keeps the style's default color.
                WelnovikInfoRow(
                    modifier = Modifier.padding(bottom = 8.dp),
                    title = stringResource(R.string.divide_revenue_history_item_paid_amount).collen(),
                    multiStyleValue = persistentListOf(
                        MultiStyleTextItem(
                            text = "${item.paidAmount.toString().formatNumber()} ",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold, fontFamily = numberFont)
                        ),
                        MultiStyleTextItem(
                            text = stringResource(R.string.rial),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray)
                        )
                    ),
                )

                // Last row in the card. Its 8.dp bottom padding adds to the card's own 12.dp
                // padding, leaving extra space beneath it.
                WelnovikInfoRow(
                    modifier = Modifier.padding(bottom = 8.dp),
                    title = stringResource(R.string.divide_revenue_history_item_reinvest_label).collen(),
                    multiStyleValue = persistentListOf(
                        MultiStyleTextItem(
                            text = "${item.reinvestedAmount.toString().formatNumber()} ",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold, fontFamily = numberFont)
                        ),
                        MultiStyleTextItem(
                            text = stringResource(R.string.rial),
                            style = MaterialTheme.typography.labelMedium.copy(color = gray)
                        )
                    ),
                )
            }
        }
    }
}

/**
 * Design-time preview only. PreviewWrapper wraps the content, and the Box places the item on a
 * gray_12 background with 4.dp of vertical padding.
 */
@Preview
@Composable
fun DivideHistoryItemPrev() = PreviewWrapper {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = gray_12)
            .padding(vertical = 4.dp)
    ) {
        DivideHistoryItem(
            item = FundDivideRevenueUiModel.PREVIEW
        )
    }
}
