/*
 * Draws one or more series as an animated line chart with the compose_charts LineChart. Each
 * LineChartData becomes a library Line with a shared stroke width and animation, and the boolean
 * flags turn the legend, axis divider, y labels, bottom labels and popup on or off. The first
 * entry also supplies the y-label offset and bottom labels for the whole chart, and list order
 * sets when each line starts animating.
 */
package com.welnovik.designSystem.chart.line

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont

import ir.ehsannarmani.compose_charts.LineChart
import ir.ehsannarmani.compose_charts.models.AnimationMode
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.IndicatorPosition
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ir.ehsannarmani.compose_charts.models.ZeroLineProperties

import kotlinx.collections.immutable.ImmutableList

/**
 * The list must not be empty, because data.first() is read both while building lines and for the
 * axis labels, and it throws on an empty list.
 */
@Composable
fun WelnovikLineChart(
    data: ImmutableList<LineChartData>,
    modifier: Modifier = Modifier,
    popUpTextFormatter: (Double) -> String = { "" },
    thickness: Dp = 2.dp,
    hasPopup: Boolean = true,
    hasHorizontalLabels: Boolean = true,
    hasVerticalLabels: Boolean = true,
    hasAxis: Boolean = true,
    hasLegend: Boolean = true,
) {
    // Every line draws over 2000 ms with ease-in-out and starts its gradient after 1000 ms; only
    // the label, values, color and first fill color change per series.
    val charData = data.map { chartData ->
        Line(
            label = chartData.legendText,
            values = chartData.y,
            color = SolidColor(chartData.color),
            // Only the first line gets a gradient fill
            firstGradientFillColor = if (chartData == data.first()) {
                // The fill starts at 30% opacity of the line color and fades to the transparent
                // second color. The check uses data-class equality, so an entry equal in every
                // field to the first one also gets the fill.
                chartData.color.copy(alpha = 0.3f)
            } else {
                null
            },
            secondGradientFillColor = Color.Transparent,
            drawStyle = DrawStyle.Stroke(width = thickness),
            strokeAnimationSpec = tween(
                durationMillis = 2000,
                easing = EaseInOutCubic,
            ),
            gradientAnimationDelay = 1000,
        )
    }

    // Y labels use four steps, each offset by the first series' minOfY and printed with two
    // decimals in the default locale: minOfY 10.0 with indicator 2.5 shows 12.50. Lines start
    // index × 500 ms apart, so the third waits 1000 ms. The zero line shows only when some series
    // has a negative minOfY.
    LineChart(
        modifier = modifier,
        data = charData,
        labelHelperProperties = LabelHelperProperties().copy(
            enabled = hasLegend,
            textStyle = MaterialTheme.typography.labelMedium,
        ),
        dividerProperties = DividerProperties().copy(enabled = hasAxis),
        indicatorProperties = HorizontalIndicatorProperties(
            enabled = hasVerticalLabels,
            textStyle = MaterialTheme.typography.labelSmall.copy(
                fontFamily = numberFont,
            ),
            count = 4,
            position = IndicatorPosition.Horizontal.Start,
            padding = 4.dp,
            contentBuilder = { indicator ->
                String.format("%.2f", data.first().minOfY + indicator)
            },
        ),
        gridProperties = GridProperties().copy(
            enabled = false,
        ),
        labelProperties = LabelProperties(
            enabled = hasHorizontalLabels,
            textStyle = MaterialTheme.typography.labelSmall.copy(
                color = gray,
                fontFamily = numberFont,
            ),
            labels = data.first().bottomAxisLabels,
        ),
        popupProperties = PopupProperties(
            enabled = hasPopup,
            textStyle = MaterialTheme.typography.labelSmall.copy(
                fontFamily = numberFont,
            ),
            containerColor = Color.White,
            contentBuilder = popUpTextFormatter,
        ),
        animationMode = AnimationMode.Together(
            delayBuilder = { index ->
                index * 500L
            },
        ),
        zeroLineProperties = ZeroLineProperties(
            enabled = data.any { it.minOfY < 0 },
            color = SolidColor(Color(0xFFCCCCCC)),
            thickness = 1.5.dp,
        ),
    )
}
