/*
 * Draws a tappable, draggable waveform on a 48 dp canvas and keeps a local progress that follows
 * initialProgress until the user touches it. Touch positions become 0..1 fractions, mirrored in
 * right-to-left layouts so the start sits on the right. The drawing mirrors bar positions the same
 * way, so colour and touch stay in step.
 */
package com.welnovik.mobile_ui.invest.component.podcast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Bars for [amplitudes] (scaled to the largest one); the bars up to the progress fraction are drawn
 * with [progressBrush], the rest with [waveformBrush]. Tapping or dragging sets the progress
 * (reported through [onProgressChange]); [onProgressChangeFinished] follows each tap or drag end.
 */
@Composable
fun AudioWaveform(
    modifier: Modifier = Modifier,
    waveformBrush: Brush,
    progressBrush: Brush,
    initialProgress: Float,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: (() -> Unit)? = null,
) {
    // Follows the player's progress, and the user's touch in between
    var progress by remember(initialProgress) { mutableFloatStateOf(initialProgress.coerceIn(0f, 1f)) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // Width is clamped to at least 1 so an unmeasured canvas can't divide by zero. The result is
    // clamped so drags past either edge stay within 0..1. For example, x 75 of width 300 gives
    // 0.25, or 0.75 in RTL.
    fun fractionAt(x: Float, width: Int): Float {
        val fraction = (x / width.coerceAtLeast(1)).coerceIn(0f, 1f)
        return if (isRtl) 1f - fraction else fraction
    }

    // Both detectors are keyed on isRtl, so they restart with a fractionAt that sees the new
    // direction.
    Canvas(
        modifier = modifier
            .height(48.dp)
            .pointerInput(isRtl) {
                // A tap reports the new progress and signals the end in one go.
                detectTapGestures { offset ->
                    progress = fractionAt(offset.x, size.width)
                    onProgressChange(progress)
                    onProgressChangeFinished?.invoke()
                }
            }
            .pointerInput(isRtl) {
                // The drag uses the absolute pointer position, not the delta. The end is signalled
                // only through onDragEnd, not on cancel.
                detectHorizontalDragGestures(
                    onDragEnd = { onProgressChangeFinished?.invoke() },
                ) { change, _ ->
                    progress = fractionAt(change.position.x, size.width)
                    onProgressChange(progress)
                }
            }
    ) {
        // Returning early skips drawing for an empty list and keeps max() from throwing on it.
        if (amplitudes.isEmpty()) return@Canvas
        // At least 1, so an all-zero list draws zero-height bars instead of dividing by zero.
        val maxAmplitude = amplitudes.max().coerceAtLeast(1)
        // Each bar gets an equal slot and fills its middle 60%. For example, width 300 with 10
        // bars gives slot 30 and bar 18, and slot 2 starts at 60 + 6 = 66.
        val slot = size.width / amplitudes.size
        val barWidth = slot * 0.6f
        amplitudes.forEachIndexed { index, amplitude ->
            val barHeight = size.height * amplitude / maxAmplitude
            // In RTL, bar 0 takes the last slot.
            val slotIndex = if (isRtl) amplitudes.lastIndex - index else index
            val left = slotIndex * slot + (slot - barWidth) / 2
            // A bar uses the progress brush when its end fraction is within progress. With 10 bars
            // and progress 0.35, bars 0–2 (0.1–0.3) qualify and bar 3 (0.4) doesn't.
            drawRoundRect(
                brush = if ((index + 1f) / amplitudes.size <= progress) progressBrush else waveformBrush,
                topLeft = Offset(left, (size.height - barHeight) / 2),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 2),
            )
        }
    }
}
