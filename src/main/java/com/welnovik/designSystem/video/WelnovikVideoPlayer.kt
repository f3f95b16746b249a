package com.welnovik.designSystem.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designsystem.R

/**
 * A lightweight video player component for Welnovik Design System.
 *
 * Behavior:
 * - Shows a cover image (video thumbnail) as default.
 * - A translucent play button is drawn in the center.
 * - When the user taps anywhere inside the component, the [onPlay] callback is triggered
 *   with [videoUrl] (taps are debounced).
 *
 * Note:
 * - This component does not render an actual video player.
 *
 * @param modifier Modifier applied to the cover image.
 * @param videoUrl URL of the video resource to be played externally.
 * @param coverUrl Preview image shown before playback.
 * @param onPlay Callback triggered when the user taps the component.
 */
@Composable
fun WelnovikVideoPlayer(
    modifier: Modifier = Modifier,
    videoUrl: String,
    coverUrl: String?,
    onPlay: (String) -> Unit,
) {
    // The caller's modifier goes to the cover only, so the tap area is always this full-width Box
    // and covers the cover and the icon. Box draws its children in order, so the play icon
    // declared after the cover sits on top of it, centred by contentAlignment. The 24.dp corner
    // radius is half of the 48.dp wrapper, which makes the backdrop a circle.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable { onPlay(videoUrl) },
        contentAlignment = Alignment.Center
    ) {

        // Cover image displayed before loading the actual video.
        CoverImage(coverUrl, modifier)

        // Play button indicator.
        WelnovikIcon(
            icon = R.drawable.ic_play_arrow,
            iconModifier = Modifier.size(40.dp),           // Icon size
            modifier = Modifier
                .size(48.dp)                             // Outer button wrapper
                .background(
                    color = Color.Black.copy(alpha = 0.5f), // Semi-transparent background
                    shape = RoundedCornerShape(24.dp)
                )
        )
    }
}
