/*
 * Wrapper over Coil's AsyncImage that picks its model from three string parameters and passes
 * modifier, scaling and tint through unchanged.
 */
package com.welnovik.designSystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Loads the image at url with Coil and draws it scaled by contentScale. A null url draws nothing.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    imageUrl: String? = null,
    data: String? = null,
) {
    // imageUrl wins, then data, then url, so url = "a" with data = "b" loads "b". With no
    // contentDescription, accessibility services get no label.
    AsyncImage(
        // imageUrl and data are the other names callers give url.
        model = imageUrl ?: data ?: url,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
