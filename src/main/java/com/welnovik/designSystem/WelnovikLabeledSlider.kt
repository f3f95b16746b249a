/*
 * Shows a number slider with a round green badge above it that displays the current value as a
 * whole number. The composable keeps no state: the caller owns position and must pass each value
 * from onPositionChanged back in to move the thumb.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * Steps counts the stops between the two ends, so the default 99 over 0..100 gives 101 stops
 * spaced 1 apart; with range 0..10 the same 99 steps give stops 0.1 apart.
 */
@Composable
fun WelnovikLabeledSlider(
    position: Float,
    onPositionChanged: (Float) -> Unit,
    range: ClosedFloatingPointRange<Float> = 0f..100f,
    thumbColor: Color,
    activeTrackColor: Color,
    inactiveTrackColor: Color,
    steps: Int = 99
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 32dp box with 16dp corners is a full circle.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = growGreen,
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // ToInt drops the fraction toward zero, so 42.7 shows as "42".
            Text(
                text = position.toInt().toString(),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontFamily = numberFont
                )
            )
        }

        Slider(
            value = position,
            onValueChange = onPositionChanged,
            colors = SliderDefaults.colors(
                thumbColor = thumbColor,
                activeTrackColor = activeTrackColor,
                inactiveTrackColor = inactiveTrackColor
            ),
            steps = steps,
            thumb = {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(thumbColor, shape = RoundedCornerShape(10.dp))
                )
            },
            valueRange = range
        )
    }
}
