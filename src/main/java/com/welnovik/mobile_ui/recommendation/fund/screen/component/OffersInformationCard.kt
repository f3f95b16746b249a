/*
 * Renders a card that sums up recommended offer items as a pie chart and a keyed list, plus a
 * locked placeholder card that asks the user to request a recommendation. OffersInformationCard
 * maps each OrderItemUiModel onto a PieChartItem, taking its name, share percentage, value and hex
 * color. BlurredOffersInformationCard stacks a white lock panel with a button over a stretched
 * background image. It passes button clicks to the caller's callback. Two previews render each
 * card inside PreviewWrapper with sample data.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.recommendation.model.OrderItemUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Emits nothing for a null or empty list. Otherwise it builds one chart slice and one lazy-list
 * entry per item, both in list order.
 */
@Composable
fun OffersInformationCard(
    modifier: Modifier = Modifier,
    orderInfo: ImmutableList<OrderItemUiModel>?,
) {
    // Kotlin's isNullOrEmpty contract smart-casts orderInfo to non-null after this return, which
    // is why the map and items calls below need no null checks.
    if (orderInfo.isNullOrEmpty()) return
    WelnovikCard(modifier = modifier) {
        // The 600dp cap gives the nested LazyColumn a finite maximum height, even if the card sits
        // inside a parent that measures with unbounded height.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .heightIn(
                    max = 600.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WelnovikPieChart(
                data = PieChartData(
                    title = stringResource(R.string.recommendation_offer_pie_chart_title),
                    data = orderInfo.map { orderItemUiModel ->
                        PieChartItem(
                            label = orderItemUiModel.productName,
                            data = orderItemUiModel.sharePercentage?.toDouble() ?: 0.0,
                            value = orderItemUiModel.value,
                            color = orderItemUiModel.color?.let {
                                // parseColor accepts #RRGGBB or #AARRGGBB strings and throws
                                // IllegalArgumentException for any other format. A null color
                                // falls back to turquoise.
                                Color(
                                    android.graphics.Color.parseColor(it),
                                )
                            } ?: turquoise,
                            selectedColor = orderItemUiModel.color?.let {
                                // Derived exactly like color above, so a slice's selectedColor
                                // always equals its normal color.
                                Color(android.graphics.Color.parseColor(it))
                            } ?: turquoise,
                            selected = false,
                        )
                    }.toImmutableList(),
                ),
            ) {}
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keys come from dsCode as a string. LazyColumn requires unique keys, so two items
                // with the same dsCode would be rejected at composition.
                items(
                    orderInfo,
                    key = { it.dsCode.toString() },
                ) {
                }
            }
        }
    }
}

/**
 * Shows no order data. The only interaction is the button, which invokes
 * onGetRecommendationClicked.
 */
@Composable
fun BlurredOffersInformationCard(
    modifier: Modifier = Modifier,
    onGetRecommendationClicked: () -> Unit,
) {
    WelnovikCard(modifier = modifier) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // matchParentSize sizes the image to the Box after the Column is measured, so the
            // panel sets the card height. FillBounds then stretches the image to that size.
            Image(
                painter = painterResource(R.drawable.investment_asset_blur),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Modifier order matters. The first 40dp padding keeps the background image visible
            // around the panel. Shadow and clip share the small shape, so the white background is
            // drawn inside the rounded corners. The last 16dp padding spaces the content from the
            // panel edge.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(40.dp)
                    .shadow(8.dp, MaterialTheme.shapes.small)
                    .clip(MaterialTheme.shapes.small)
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.lock_turquoise),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                )
                Text(
                    text = stringResource(R.string.recommendation_vip_welnovik_title),
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = gray4,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                WelnovikButton(
                    text = stringResource(R.string.recommendation_get_recommendation),
                    onClick = onGetRecommendationClicked,
                    size = WelnovikButtonSize.SMALL,
                )
            }
        }
    }
}

/**
 * Supplies two items with shares of 60 and 40 and explicit colors, so both slices render with
 * non-fallback colors.
 */
@Composable
@Preview
private fun OffersInformationCardPreview() {
    PreviewWrapper {
        OffersInformationCard(
            orderInfo = listOf(
                OrderItemUiModel(
                    dsCode = "12345",
                    productName = "صندوق نمونه یک",
                    value = 12391298L,
                    sharePercentage = 60.0,
                    color = "#FF19B4AF",
                    iconUrl = null,
                    orderId = null,
                    serviceTrackingCode = null,
                    status = null,
                    submittedAt = null,
                    trackingCode = null,
                ),
                OrderItemUiModel(
                    dsCode = "12346",
                    productName = "صندوق نمونه دو",
                    value = 888888888L,
                    sharePercentage = 40.0,
                    color = "#002547",
                    iconUrl = null,
                    orderId = null,
                    serviceTrackingCode = null,
                    status = null,
                    submittedAt = null,
                    trackingCode = null,
                ),
            ).toImmutableList(),
        )
    }
}

@Composable
@Preview
private fun BlurredOffersInformationCardPreview() {
    PreviewWrapper {
        // Passes an empty trailing lambda as the click callback, so the preview button does
        // nothing when tapped.
        BlurredOffersInformationCard {

        }
    }
}
