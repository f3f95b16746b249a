/*
 * Draws a fixed-size, clickable investment card from plain values and has no state of its own. The
 * top row shows a logo or an empty placeholder, plus a small chart when points are given. Below it
 * are a one-line title, then a row with the description and an optional hurdle rate. A bottom row
 * holds an optional tag and an arrow icon. Every tap anywhere on the card goes to `onClick`.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard2
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.TitleTag
import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.chart.line.WelnovikLineChart
import com.welnovik.designSystem.chart.line.LineChartData
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Nullable inputs decide which parts appear: a null `logoUrl` leaves an empty slot, and a null
 * `hurdleRate` or `tag` shows nothing. An empty `chartData` hides the chart. The caller's
 * `modifier` is applied to the inner column, not to the card, so it cannot change the card's
 * 183×178 dp size.
 */
@Composable
fun InvestCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    logoUrl: String?,
    isLogoPadded: Boolean = false,
    hurdleRate: String?,
    tag: TitleTag?,
    chartData: ImmutableList<LineChartData> = persistentListOf(),
    onClick: () -> Unit
) {
    // The card uses a new `Modifier` with a fixed size, so every card in a list is the same size.
    // Because `clickable` sits on the card itself, the tap area covers the whole card, padding
    // included.
    WelnovikCard2(
        modifier = Modifier
            .width(183.dp)
            .height(178.dp)
            .clickable(onClick = onClick),
        cornerRadius = 12.dp,
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // When there is no URL, an empty 32 dp box keeps the slot, so the chart and the
                // text below stay where they would be with a logo.
                if (logoUrl == null) Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(
                            RoundedCornerShape(8.dp)
                        )
                ) else NetworkImage(
                    modifier = Modifier
                        .size(32.dp)
                        .background(gray_12, RoundedCornerShape(8.dp))
                        .then(
                            if (isLogoPadded)
                                Modifier.padding(4.dp)
                            else
                                Modifier
                        ),
                    url = logoUrl
                )
                // `SpaceBetween` pushes the chart to the far end of the row from the logo. It is a
                // 72×40 dp sparkline with labels, axis, legend and popup turned off.
                if (chartData.isNotEmpty())
                    WelnovikLineChart(
                        data = chartData,
                        modifier = Modifier
                            .width(72.dp)
                            .height(40.dp),
                        hasHorizontalLabels = false,
                        hasVerticalLabels = false,
                        hasAxis = false,
                        hasLegend = false,
                        hasPopup = false
                    )
            }
            Text(
                modifier = Modifier
                    .padding(bottom = 12.dp),
                text = title,
                style = MaterialTheme.typography.bodyMedium
                    .copy(
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = description,
                    style = MaterialTheme.typography.labelMedium
                        .copy(
                            color = gray,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 22.sp
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (hurdleRate != null) if (hurdleRate.toDoubleOrNull() != null) GrowDropTag(
                    text = "$hurdleRate٪",
                    backgroundColor = Color.White,
                    isGrowing = hurdleRate.toDouble() >= 0,
                    textStyle = MaterialTheme.typography.labelMedium
                        .copy(fontWeight = FontWeight.Bold, fontFamily = numberFont, lineHeight = 22.sp)
                ) else Text(
                    text = hurdleRate,
                    style = MaterialTheme.typography.labelMedium
                        .copy(
                            color = growGreen,
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont,
                            lineHeight = 22.sp
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This weighted spacer takes the column's leftover height, so the tag-and-arrow row
            // stays at the bottom of the card however tall the text above is.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (tag != null) Tag(
                    text = tag.text,
                    textColor = tag.textColor,
                    backgroundColor = tag.backgroundColor
                )
                // The arrow stays at the far end of the row whether or not a tag is shown.
                Spacer(Modifier.weight(1f))
                // The icon has no content description, so accessibility services treat it as
                // decoration. The tap action belongs to the card as a whole.
                Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left_2), contentDescription = null)
            }
        }
    }
}
