/*
 * Renders one fund row with an optional icon, the fund name above a translated fund-type tag, and
 * a small line chart. FundRowItemBody works out two flags, growth from returnValue and gold from
 * fundType, and passes them down. FundTitle uses the gold flag to pick the tag colors, and the
 * chart uses both flags to pick its line color. The chart model is converted to LineChartData,
 * with LineChartDataUiModel.EMPTY used when either axis is empty. No chart is drawn when chartData
 * is null.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.chart.line.LineChartData
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.error_4
import com.welnovik.designSystem.ui.theme.gold
import com.welnovik.designSystem.ui.theme.gold_7
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.home.model.LineChartDataUiModel
import com.welnovik.mobile_ui.common.asset.fund.translateFundTypeToPersian
import kotlinx.collections.immutable.toImmutableList

@Composable
fun FundRowItemBody(item: FundItemUiModel, returnValue: Double) {
    // Zero counts as growing, so a returnValue of 0.0 gets the positive color and -0.5 gets
    // error_4.
    val isGrowing by remember(returnValue) { derivedStateOf { returnValue >= 0 } }
    // The match ignores case, so "GOLD" or "gold" both match. A null fundType gives false and the
    // non-gold colors.
    val isGold by remember(item) { derivedStateOf { item.fundType?.lowercase() == "Gold".lowercase() } }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // When fundIcon is null the icon box is skipped, but the 12dp spacer after it is still
        // laid out.
        item.fundIcon?.let { FundIcon(it) }
        Spacer(Modifier.size(12.dp))
        // A null name is shown as empty text. The title takes the remaining row width, pushing the
        // chart to the end.
        FundTitle(item.fundName ?: "", translateFundTypeToPersian(item.fundType), isGold)
        Spacer(Modifier.size(16.dp))
        item.chartData?.let {
            // Empty series fall back to the placeholder chart
            if (isChartDataEmpty(it)) {
                // Line color rule: a growing gold fund gets gold, any other growing fund gets
                // turquoise, and any negative return gets error_4 whatever the type.
                SmallFundChart(
                    toLineChartData(
                        LineChartDataUiModel.EMPTY, if (isGrowing) {
                            if (isGold) gold
                            else turquoise
                        } else error_4
                    )
                )
            } else {
                SmallFundChart(
                        toLineChartData(
                            it, if (isGrowing) {
                                if (isGold) gold
                                else turquoise
                            } else error_4
                        ))
            }
        }
    }
}

@Composable
fun FundIcon(iconUrl: String) {
    WelnovikIcon(
        iconSize = Modifier.size(40.dp), containerModifier = Modifier
            .size(56.dp)
            .background(gray_12, RoundedCornerShape(8.dp)), iconUrl = iconUrl
    )
}

@Composable
fun RowScope.FundTitle(name: String, fundTag: String, isGold: Boolean) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name, color = gray4, style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.size(8.dp))
        // The tag is gold text on gold_7 for gold funds and blue text on blue_7 for every other
        // fund.
        Tag(
            title = fundTag,
            textColor = if (isGold) gold else blue,
            backgroundColor = if (isGold) gold_7 else blue_7,
            textStyle = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

@Composable
fun SmallFundChart(data: LineChartData) {
    FundItemChart(
        data, Modifier
            .height(50.dp)
            .width(90.dp)
    )
}

/**
 * One empty axis is enough, so a model with x values but no y values still gets the placeholder.
 */
private fun isChartDataEmpty(data: LineChartDataUiModel): Boolean {
    return data.x.isEmpty() || data.y.isEmpty()
}

/**
 * Each x value is widened from Int to Long and collected into an immutable list. The y values are
 * passed through unchanged.
 */
private fun toLineChartData(model: LineChartDataUiModel, color: Color): LineChartData {
    return LineChartData(
        x = model.x.map(Int::toLong).toImmutableList(),
        y = model.y,
        color = color,
    )
}
