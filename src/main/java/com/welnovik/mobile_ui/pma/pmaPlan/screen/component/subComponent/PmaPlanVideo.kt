/*
 * Renders one video entry as a preview card followed by a thin divider, and passes the video's
 * link string to onPlayVideo when play is tapped.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.general.model.VideoUiModel

@Composable
fun PmaPlanVideo(video: VideoUiModel, onPlayVideo: (String) -> Unit) {
    // The background is applied before the padding, so the gray fills the padding as well, and the
    // width is the screen width minus the 40dp of horizontal padding. On a 360dp screen, for
    // example, the preview is 320dp wide and the gray spans the full 360dp.
    WelnovikVideoPreview(
        modifier = Modifier
            .background(gray_12)
            .padding(horizontal = 20.dp)
            .padding(vertical = 12.dp)
            .width(
                (screenWidthDp() - 40).dp
            ),
        title = video.title,
        videoUrl = video.link,
        coverUrl = video.coverPhoto,
        duration = video.duration,
        onPlay = remember(video,onPlayVideo) { {
            // The lambda is remembered with both video and onPlayVideo as keys, so it is rebuilt
            // only when one of them changes and it forwards the current link.
            onPlayVideo(video.link)
        } }
    )
    // The 20dp horizontal inset matches the card's padding, so the divider lines up with the
    // preview content.
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(
                horizontal = 20.dp
            ),
        color = gray_7
    )
}
