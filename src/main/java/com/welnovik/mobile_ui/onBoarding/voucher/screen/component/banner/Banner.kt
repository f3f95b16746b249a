/*
 * Shows a remote image as a full-width banner with 8dp rounded corners, handing the link and scale
 * to the design system's NetworkImage.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component.banner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.NetworkImage

@Composable
fun Banner(
    link: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.FillWidth
) {
    // The caller's modifier comes first in the chain, so full width and the corner clip are added
    // after it; the default FillWidth scale sizes the image to that width.
    NetworkImage(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        url = link,
        contentScale = contentScale
    )
}
