/*
 * Draws the recommendation video area based on the load state of the video data. On success it
 * shows a WelnovikVideoPreview built from the video's title, link, cover photo and duration, and
 * it passes the play callback through as onPlay. While loading it shows a LoadingItem. On error it
 * draws nothing.
 */
package com.welnovik.mobile_ui.recommendation.home.screen.component

import androidx.compose.runtime.Composable

import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

@Composable
fun RecommendationVideo(
    video: DataState<VideoUiModel>,
    onPlayVideo: (String) -> Unit,
) {
    when (video) {
        is DataState.Success ->
            WelnovikVideoPreview(
                title = video.data.title,
                videoUrl = video.data.link,
                coverUrl = video.data.coverPhoto,
                duration = video.data.duration,
                onPlay = onPlayVideo,
            )

        is DataState.Loading -> {
            LoadingItem()
        }

        is DataState.Error -> { }
    }
}
