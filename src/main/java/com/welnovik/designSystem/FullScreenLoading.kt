/*
 * The fill colour is containerColor when it is given and backgroundColor otherwise. The only child
 * is WelnovikLogoLoading, fixed at 60 dp wide with one raw animation resource.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welnovik.designsystem.R

/**
 * Covers the whole screen with backgroundColor and plays the logo loading in its centre.
 */
@Composable
fun FullScreenLoading(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    containerColor: Color? = null,
) {
    // Shadows the parameter so the rest of the body sees the resolved colour; for example,
    // containerColor = Color.Black with the default White paints black.
    val backgroundColor = containerColor ?: backgroundColor
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        WelnovikLogoLoading(
            Modifier.width(60.dp),
            R.raw.loading_lottie_turquise,
        )
    }
}
