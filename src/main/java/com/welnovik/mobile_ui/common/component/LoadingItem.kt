/*
 * Thin wrapper over the design system's FullScreenLoading that chooses one background colour from
 * two parameters.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.FullScreenLoading

/**
 * Fills the space it is given with color and plays the loading animation in its middle.
 */
@Composable
fun LoadingItem(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.background,
    backgroundColor: Color? = null,
) {
    // A non-null backgroundColor overrides color. Otherwise color is used, which defaults to the
    // theme background.
    FullScreenLoading(modifier = modifier, backgroundColor = backgroundColor ?: color)
}
