/*
 * Provides a Modifier extension that paints a turquoise background from two stacked gradients. Two
 * previews show it, one on a 56dp square and one on a full-screen box.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Brush
import com.welnovik.designSystem.ui.theme.Turquoise10
import com.welnovik.designSystem.ui.theme.Turquoise11
import com.welnovik.designSystem.ui.theme.Turquoise12
import com.welnovik.designSystem.ui.theme.Turquoise13
import com.welnovik.designSystem.ui.theme.WelnovikTheme

@Preview
@Composable
fun IncredibleSalesGradiantRTL() {
    incredibleSalesGradiantContent()
}

private val incredibleSalesGradiantContent: @Composable () -> Unit = {
    Surface(content = incredibleSalesGradiantSurfaceContent)
}

/**
 * size(56.dp) fixes the constraints first, so the later fillMaxWidth cannot widen the column, and
 * it stays 56×56dp.
 */
private val incredibleSalesGradiantSurfaceContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .size(56.dp)
            .fillMaxWidth()
            .incredibleBackground(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}

/**
 * Draws a linear gradient across four turquoise shades first, running by default from top-left to
 * bottom-right. The radial gradient from Turquoise11 at the center out to Turquoise13 is drawn
 * over it, so the linear one shows only where the radial colors are not fully opaque.
 */
fun Modifier.incredibleBackground(): Modifier {
    val colors = listOf(
        Turquoise10,
        Turquoise11,
        Turquoise12,
        Turquoise13
    )
    return this
        .background(Brush.linearGradient(colors))
        .background(Brush.radialGradient(listOf(Turquoise11, Turquoise13)))
}

@Preview
@Composable
private fun Preview_IncredibleGradient() {
    WelnovikTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .incredibleBackground()
        )
    }
}
