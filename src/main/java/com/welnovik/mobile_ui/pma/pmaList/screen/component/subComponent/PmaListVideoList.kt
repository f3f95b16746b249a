/*
 * Shows a section's videos: exactly one video is drawn as a single preview, and any other count
 * goes to a swipeable pager with page dots. Both paths are followed by a divider. Each path turns
 * the tapped video into its link before calling the caller's onPlayVideo. The pager keeps its own
 * page state, and the dots read that state to mark the visible page.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise_1
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.general.model.VideoUiModel

import kotlinx.collections.immutable.ImmutableList

@Composable
fun PmaListVideo(
    videos: ImmutableList<VideoUiModel>,
    onPlayVideo: (videoLink: String) -> Unit
) {
    // An empty list also takes the else branch, which gives a pager with zero pages and no dots.
    if (videos.size == 1) {
        // The 20.dp padding comes before the width, so the content is the screen width minus 40
        // and the whole box spans the screen. For example, a 360dp screen gives 320dp of content.
        WelnovikVideoPreview(
            modifier = Modifier
                .background(gray_12)
                .padding(20.dp)
                .width((screenWidthDp() - 40).dp),
            title = videos[0].title,
            videoUrl = videos[0].link,
            coverUrl = videos[0].coverPhoto,
            duration = videos[0].duration,
            onPlay = remember(videos[0], onPlayVideo) {
                { onPlayVideo(videos[0].link) }
            }
        )

    } else {
        PmaListVideoList(
            containerModifier = Modifier
                .background(gray_12)
                .padding(20.dp)
                .width((screenWidthDp() - 40).dp),
            videoList = videos,
            onVideoClick = remember(onPlayVideo) { { onPlayVideo(it.link) } }
        )
    }
    // The divider is drawn after both branches, so it appears even when the list is empty.
    HorizontalDivider(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .padding(horizontal = 20.dp),
        color = gray_7
    )
}

@Composable
fun PmaListVideoList(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    videoList: ImmutableList<VideoUiModel>,
    onVideoClick: (VideoUiModel) -> Unit
) {
    // The page count is a lambda remembered per list, so the pager reads the size of the current
    // list.
    val pagerState = rememberPagerState(
        pageCount = remember(videoList) { { videoList.size } }
    )

    Column(
        modifier = containerModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // containerModifier styles the column, while the separate modifier parameter is applied to
        // every page's preview with an added 1.dp side padding.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            WelnovikVideoPreview(
                modifier = modifier.padding(horizontal = 1.dp),
                title = videoList[page].title,
                videoUrl = videoList[page].link,
                coverUrl = videoList[page].coverPhoto,
                duration = videoList[page].duration,
                onPlay = remember(onVideoClick, videoList[page]) {
                    { onVideoClick(videoList[page]) }
                }
            )
        }
        if (videoList.size > 1) {
            // Page indicator dots, the current page drawn larger and highlighted
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There is one dot per page, so three videos give three dots. With currentPage at
                // 1, the second dot is 10.dp and turquoise, and the others are 6.dp and gray.
                repeat(pagerState.pageCount) { iteration ->
                    val color =
                        if (pagerState.currentPage == iteration) turquoise_1 else gray_7
                    Box(
                        modifier = Modifier
                            .padding(3.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(
                                if (pagerState.currentPage == iteration) 10.dp
                                else 6.dp
                            )
                    )
                }
            }
        }
    }
}
