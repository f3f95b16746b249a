/*
 * Shows a video's cover picture: a network image that fills its width, drawn on a black background
 * with 8dp rounded corners and clipped to the same shape. A preview is included.
 */
package com.welnovik.designSystem.video

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.ui.PreviewWrapper

@Composable
fun CoverImage(coverUrl: String?, modifier: Modifier = Modifier) {
    // If the URL is null, nothing is drawn at all, not even the black box.
    coverUrl?.let {
        // The background is set before the clip, so the black fill gets its own rounded shape, and
        // the clip then trims the image to the same corners.
        NetworkImage(
            modifier
                .background(Color.Black, shape = RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp)),
            coverUrl,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun CoverImagePrev() {
    PreviewWrapper {
        CoverImage("")
    }
}
