/*
 * Draws a risk gauge: a background image, with a needle image laid over it at the bottom centre
 * and rotated to match the score. When the score changes, valueToAngle turns it into an angle, a
 * keyed effect sets that angle as the target, and animateFloatAsState sweeps the needle toward it.
 */
package com.welnovik.designSystem.riskmeter

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designsystem.R
import kotlinx.coroutines.delay

@Composable
fun RiskMeter(
    score: Int,
    modifier: Modifier = Modifier,
    animationDurationMs: Int = 1500,
) {
    // Starts at 0f, so on first composition the needle sweeps up from zero rather than appearing
    // already at the score's angle.
    var targetRotation by remember { mutableFloatStateOf(0f) }
    val animatedRotation by animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(
            durationMillis = animationDurationMs,
            easing = LinearOutSlowInEasing,
        ),
        label = "rotation",
    )

    // Keyed on score, so this reruns whenever the score changes and the needle aims at the
    // latest score. The 300 ms pause holds the needle briefly before each sweep starts.
    LaunchedEffect(score) {
        delay(300)
        // For example, a score of 75 becomes a target of 135 degrees.
        targetRotation = valueToAngle(score)
    }

    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        Image(
            painter = painterResource(R.drawable.img_risk),
            contentDescription = "Risk meter background",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth(),
        )
        // Rotation comes first in the modifier chain, so it turns the whole 122 dp box (50 dp
        // start padding plus the 72 dp image) about that box's centre.
        Image(
            painter = painterResource(R.drawable.img_risk_needle),
            contentDescription = "Risk meter needle",
            modifier = Modifier
                .rotate(animatedRotation)
                .padding(start = 50.dp)
                .width(72.dp)

        )
    }
}

// Maps a score in 0..100 onto a needle angle in 0..180 degrees.
private fun valueToAngle(value: Int): Float {
    // Out-of-range scores pin to the ends: -10 reads as 0 and 140 reads as 100.
    val clampedValue = value.coerceIn(0, 100)
    // Dividing by 100f keeps the fraction; integer division would turn 75/100 into 0.
    return (clampedValue / 100f) * 180f
}

@Preview
@PreviewScreenSizes
@Composable
fun RiskMeterPrev() {
    PreviewWrapper {
        // The needle settles at 135 degrees after the pause and the sweep.
        RiskMeter(score = 75)
    }

}
