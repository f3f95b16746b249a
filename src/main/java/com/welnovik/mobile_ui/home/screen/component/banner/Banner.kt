/*
 * Shows a banner image loaded from a URL at full width with 8dp rounded corners.
 */
package com.welnovik.mobile_ui.home.screen.component.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.NetworkImage

@Composable
fun Banner(link: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size or padding apply before the width fill and
    // clip; FillWidth scales the image to match the width.
    NetworkImage(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        url = link,
        contentScale = ContentScale.FillWidth
    )
}
