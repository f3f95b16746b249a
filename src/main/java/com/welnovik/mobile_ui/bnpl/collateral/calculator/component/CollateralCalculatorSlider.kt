/*
 * Draws a collateral calculator slider whose thumb and track are fully custom, with the minimum
 * and maximum amounts labelled above it. The slider value is a fraction from 0 to 1, and min and
 * max only feed the labels. The value and its callbacks are hoisted to the caller. The track is
 * built twice: a row of grey pills and dots, and a turquoise row laid over it that fills pills and
 * dots up to the value. The turquoise row copies the measured width of a grey pill, so both rows
 * line up.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import com.welnovik.designSystem.helper.formatLongToPersian
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_5
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.designSystem.ui.theme.Turquoise4
import com.welnovik.designSystem.ui.theme.numberFont
import kotlin.math.floor

/**
 * Splits the track into five equal pills with a dot between each pair, so each segment covers one
 * fifth of the slider range.
 */
private const val DOT_COUNT = 4
private val dotRadiusDp = 4.dp
private val lineHeightDp = 4.dp
private val pillShape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)

/**
 * The Slider sets no valueRange, so it keeps Material3's default of 0f to 1f. sliderValue must be
 * a fraction in that range, and the labels show min and max without scaling them.
 */
@Composable
fun CollateralCalculatorSlider(
    modifier: Modifier = Modifier,
    min: Long,
    max: Long,
    sliderValue: Float,
    setSliderValue: (Float) -> Unit,
    onSliderValueChangeFinished: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Forces left-to-right for the labels and slider, so the zero end stays on the left under
        // a right-to-left locale and the min label sits above it.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            val minWithUnit = min.formatLongToPersian()
            val maxWithUnit = max.formatLongToPersian()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Right-to-left is applied only to the label texts; the Row around them was
                // composed under the left-to-right provider above.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    Text(
                        text = "${minWithUnit.first} ${minWithUnit.second} ریال",
                        style = sliderHelperTextStyle,
                    )

                    // Nudges the max label 12dp toward the end edge.
                    Text(
                        modifier = Modifier.offset(x = 12.dp),
                        text = "${maxWithUnit.first} ${maxWithUnit.second} ریال",
                        style = sliderHelperTextStyle,
                    )
                }
            }
            // The track lambda reads the state's own value rather than the sliderValue parameter,
            // so the fill follows the value the Slider is drawing.
            Slider(
                modifier = Modifier.fillMaxWidth(),
                value = sliderValue,
                onValueChange = setSliderValue,
                onValueChangeFinished = onSliderValueChangeFinished,
                thumb = {
                    SliderThumb()
                },
                track = { sliderState ->
                    SliderTrack(sliderValue = sliderState.value)
                },
            )
        }
    }
}

/**
 * Paints a grey-white radial fill, then a turquoise ring. A white vertical fade over the top
 * whiteShadow pixels sits on top. The stroke is centred on the circle's edge and the Box is
 * clipped to a circle, so only the inner half of the 12dp stroke shows.
 */
@Composable
private fun SliderThumb(
    size: Dp = 28.dp,
    strokeWidth: Dp = 12.dp,
    whiteShadow: Dp = 6.dp
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .drawBehind {
                val strokeWidthPx = strokeWidth.toPx()
                drawCircle(
                    brush = Brush.radialGradient(
                        listOf(
                            Color.White,
                            Gray_5
                        )
                    )
                )
                thumbOutline(
                    strokeWidthPx = strokeWidthPx,
                    brush = Brush.radialGradient(
                        listOf(
                            Turquoise4,
                            Turquoise
                        )
                    )
                )
                // Drawn after the turquoise ring, so the white top fade overlays it like a
                // highlight.
                thumbOutline(
                    strokeWidthPx = strokeWidthPx,
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.White,
                            Color.Transparent
                        ),
                        startY = 0f,
                        endY = whiteShadow.toPx()
                    )
                )
            }
    )
}

/**
 * Stacks the inactive and active rows in one Box aligned to the top start. Both rows use the same
 * 8dp spacing, and the active pills take the measured inactive width, so active segments sit
 * exactly over grey ones.
 */
@Composable
private fun SliderTrack(
    sliderValue: Float,
    dotCount: Int = DOT_COUNT,
    dotRadius: Dp = dotRadiusDp,
    lineHeight: Dp = lineHeightDp,
    activeColor: Color = Turquoise,
    inactiveColor: Color = Gray_7,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        // With four dots this is nine elements: five pills and four dots.
        val dotAndLineCount = (dotCount * 2) + 1
        // Starts at 0.dp, so active full pills have zero width until the first grey pill has been
        // measured.
        var lineWidth by remember { mutableStateOf(0.dp) }
        // Inactive track: pills separated by dots; the first pill's width is measured for the active track.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every grey pill has weight 1, so they share the width equally; measuring only the
            // first one gives the width for all of them.
            SliderTrackPill(
                modifier = Modifier
                    .weight(1f)
                    .onSizeChanged { size ->
                        with(density) {
                            lineWidth = size.toSize().width.toDp()
                        }
                    },
                lineHeight = lineHeight,
                color = inactiveColor
            )
            // After the first pill, even indices are dots and odd ones are pills, giving pill,
            // dot, pill and so on, ending with a pill.
            repeat(dotAndLineCount - 1) { index ->
                if (index % 2 == 0) {
                    SliderTrackDot(
                        activeColor = inactiveColor,
                        dotRadius = dotRadius
                    )
                } else {
                    SliderTrackPill(
                        modifier = Modifier.weight(1f),
                        lineHeight = lineHeight,
                        color = inactiveColor
                    )
                }
            }
        }
        // Active track drawn over the inactive one up to the slider value.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Recomputed only when sliderValue changes.
                val selectedPartInfo by remember(sliderValue) {
                    mutableStateOf(calculateSelectedPartInfo(dotCount, sliderValue))
                }

                // Counts active elements as selected dots times two plus one, so the row ends on a
                // pill. For example, 0.5 gives (2, 0.5) and five elements: pill, dot, pill, dot,
                // half pill. With no selected dot, only one partial pill is drawn.
                val selectedPillAndDotCount by remember(selectedPartInfo) {
                    derivedStateOf {
                        if (selectedPartInfo.first == 0)
                            1
                        else
                            (selectedPartInfo.first * 2) + 1
                    }
                }

                // Here the pill comes first at index 0, so even indices are pills and odd ones are
                // dots; this mirrors the inactive row.
                repeat(selectedPillAndDotCount) { index ->
                    if (index % 2 == 1) {
                        SliderTrackDot(
                            activeColor = activeColor,
                            dotRadius = dotRadius
                        )
                    } else {
                        SliderTrackPill(
                            modifier = Modifier.width(
                                if (index + 1 != selectedPillAndDotCount)
                                    lineWidth
                                else {
                                    // Only the last active pill is shortened. For 0.5, the
                                    // remainder 0.5 makes it half of lineWidth.
                                    val widthRatio = selectedPartInfo.second
                                    lineWidth * widthRatio
                                }
                            ),
                            lineHeight = lineHeight,
                            color = activeColor
                        )
                    }
                }
                // A weighted Spacer takes up the space after the fill while fewer than all nine
                // elements are active.
                if (dotAndLineCount - selectedPillAndDotCount > 0) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The Box has no size, so the dot takes no width in the Row. The circle is drawn around its
 * centre, and the two 8dp gaps around it put it midway between pills.
 */
@Composable
private fun SliderTrackDot(activeColor: Color, dotRadius: Dp) {
    Box(
        modifier = Modifier
            .drawBehind {
                drawCircle(
                    color = activeColor,
                    radius = dotRadius.toPx()
                )
            }
    )
}

/**
 * The shape rounds all four corners by 8dp, which at a 4dp height gives fully rounded ends.
 */
@Composable
private fun SliderTrackPill(modifier: Modifier = Modifier, lineHeight: Dp, color: Color) {
    Box(
        modifier = modifier
            .height(lineHeight)
            .background(color = color, shape = pillShape)
    )
}

/**
 * @return Pair whose first value is the number of selected dots and whose second value is
 * the selected width ratio of the line after the last selected dot.
 */
private fun calculateSelectedPartInfo(dotCount: Int, sliderValue: Float): Pair<Int, Float> {
    val possibleValueBetweenZeroAndOne = 1f
    // Each dot marks a step of 1 / (dotCount + 1), 0.2 with four dots.
    val breakpointForEachSelectedStep = possibleValueBetweenZeroAndOne / (dotCount + 1)
    val selectedWidthRatio = sliderValue / breakpointForEachSelectedStep
    // Example: 0.5 / 0.2 = 2.5, floored to 2 dots, leaving 0.5 of the next pill. A value of 0
    // gives (0, 0).
    val selectedDotCount = floor(selectedWidthRatio)
    val widthRatioOfTheRemainingLine = selectedWidthRatio - selectedDotCount
    return selectedDotCount.toInt() to widthRatioOfTheRemainingLine
}

/**
 * A full 360-degree stroked arc over the whole draw area, used as the thumb's ring.
 */
private fun DrawScope.thumbOutline(strokeWidthPx: Float, brush: Brush) {
    drawArc(
        brush = brush,
        startAngle = 0f,
        sweepAngle = 360f,
        useCenter = true,
        style = Stroke(strokeWidthPx, cap = StrokeCap.Round)
    )
}

/**
 * A Composable getter, because it reads MaterialTheme.typography; it can only be used inside
 * composition.
 */
private val sliderHelperTextStyle: TextStyle
    @Composable get() = MaterialTheme.typography.labelMedium.copy(
        color = Gray,
        fontFamily = numberFont,
        fontSize = 12.sp,
        lineHeight = 22.sp,
    )

@Preview
@Composable
private fun Preview_SliderThumb() {
    WelnovikTheme {
        SliderThumb()
    }
}

/**
 * Shows the track at 0.6 of the range, three steps of 0.2.
 */
@Preview
@Composable
private fun Preview_SliderTrack() {
    WelnovikTheme {
        SliderTrack(
            sliderValue = 0.6f
        )
    }
}

@Preview
@Composable
private fun Preview_Collateral_CalculatorSlider() {
    WelnovikTheme {
        // Passes no-op callbacks, so the preview shows a fixed half-filled slider that does not
        // move.
        CollateralCalculatorSlider(
            min = 10000000,
            max = 250000000,
            sliderValue = 0.5f,
            setSliderValue = {

            },
            onSliderValueChangeFinished = {

            }
        )
    }
}
