package com.welnovik.mobile_ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLogoLoading

/**
 * Fills the space it is given with color and plays the loading animation in its middle.
 */
@Composable
fun LoadingItem(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
    backgroundColor: Color? = null,
) {
    val color = backgroundColor ?: color
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        WelnovikLogoLoading(
            Modifier.width(60.dp),
            R.raw.loading_lottie_turquise,
        )
    }
}

