/*
 * Shows a full-screen video with a close button laid over it. VideoRoute collects the view model's
 * showVideoPlayer flag and wraps back navigation so that updatePlay(false) runs before onBack.
 * Both the system back gesture and the close icon use that one callback. VideoScreen draws the
 * player only when the flag is true and a URL is present, while VideoTopBar stays on top with a
 * fading background.
 */
package com.welnovik.mobile_ui.common.video.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.video.VideoPlayer
import com.welnovik.designsystem.R
import com.welnovik.mobile_ui.common.video.viewModel.VideoViewModel

@Composable
fun VideoRoute(
    viewModel: VideoViewModel = hiltViewModel(),
    videoUrl: String?,
    onBack: () -> Unit
) {

    WelnovikStatusBar(color = Gray4, false)

    // collectAsState recomposes this route whenever the view model changes the flag.
    val showVideoPlayer by viewModel.showVideoPlayer.collectAsState()


    // Keyed on viewModel and onBack, so the same lambda is reused across recompositions and
    // rebuilt only when either key changes.
    val onBackPressed = remember(viewModel, onBack) {
        {
            // The view model is told to stop playing before navigation runs.
            viewModel.updatePlay(false)
            onBack.invoke()
        }
    }

    // The system back gesture goes through the same callback as the close icon.
    BackHandler {
        onBackPressed()
    }

    VideoScreen(
        videoUrl = videoUrl,
        showVideoPlayer = showVideoPlayer,
        onBack = onBackPressed,
    )
}

@Composable
fun VideoScreen(
    videoUrl: String?,
    showVideoPlayer: Boolean,
    onBack: () -> Unit
) {

    Scaffold(
        containerColor = Gray4
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {


            // zIndex(1f) draws the bar above the player, which comes later in the Box and would
            // otherwise cover it.
            VideoTopBar(onClose = onBack, modifier = Modifier.zIndex(1f))

            // If the flag is false or the URL is null, only the background and top bar are shown.
            if (showVideoPlayer && videoUrl != null) {
                // The Scaffold's insets are applied as padding and then consumed, so nested
                // content does not add them again.
                VideoPlayer(
                    videoUrl = videoUrl,
                    Modifier
                        .padding(it)
                        .consumeWindowInsets(it)
                        .fillMaxSize()
                )
            }
        }

    }
}

@Composable
fun VideoTopBar(
    onClose: () -> Unit,
    modifier: Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Gray4,
                        Gray4.copy(alpha = 0.50f),
                        Color.Transparent,
                    ),
                ),
            )
            .padding(horizontal = 20.dp, vertical = 8.dp)
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .debounceClickable { onClose() }
                .size(28.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The weighted Spacer fills the rest of the row, keeping the icon at the start.
        Spacer(modifier = Modifier.weight(1f))
    }

}
