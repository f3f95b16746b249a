/*
 * Shows a podcast player row: an audio waveform with progress text and a play/pause button, or
 * shimmer placeholders while audio is downloading. PodcastPlayerItem is the stateful entry point.
 * It collects the view model's UI state, asks the view model to load audio, and passes the state
 * and callbacks into the stateless PodcastPlayerItemContent. Play clicks update playback in the
 * view model before the caller's event is sent, while waveform drags go straight to the view
 * model's progress update. Playback is paused when the item is disposed.
 */
package com.welnovik.mobile_ui.invest.component.podcast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_2
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.designSystem.ui.theme.numberFont
import com.valentinilk.shimmer.shimmer

@Composable
fun PodcastPlayerItem(
    modifier: Modifier = Modifier,
    viewModel: PodcastPlayerViewModel = hiltViewModel(),
    podcastLink: String,
    podcastTitle: String,
    onProgressChangeFinished: (() -> Unit)? = null,
    sendPlayPauseClickEvent: () -> Unit
) {
    // Collection follows the lifecycle, so state updates are only gathered while the owner is at
    // least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on both link and title, so loading runs on first composition and again whenever either
    // value changes.
    LaunchedEffect(podcastLink, podcastTitle) {
        viewModel.loadAudio(podcastLink, podcastTitle)
    }
    // Remembering keeps one lambda instance across recompositions, rebuilt only when the view
    // model or the event callback changes; playback is updated before the click event is sent.
    val onPlayClicked = remember(viewModel, sendPlayPauseClickEvent) {
        {
            viewModel.updatePlaybackState()
            sendPlayPauseClickEvent()

        }
    }
    // Remembered per view model so the waveform receives the same callback instance on every
    // recomposition.
    val onProgressChange = remember(viewModel) {
        viewModel::updateProgress
    }
    PodcastPlayerItemContent(
        modifier = modifier,
        uiState = state,
        onPlayClicked = onPlayClicked,
        onProgressChange = onProgressChange,
        onProgressChangeFinished = onProgressChangeFinished
    )

    // Pause playback when the item leaves the composition
    DisposableEffect(Unit) {
        // The Unit key means a new podcastLink does not trigger this; only removal of the item
        // from composition does.
        onDispose { viewModel.pausePlayback() }
    }
}

/**
 * Holds no view model, so previews and tests can drive it with a hand-built AudioWaveformUiState.
 */
@Composable
fun PodcastPlayerItemContent(
    modifier: Modifier = Modifier,
    uiState: AudioWaveformUiState,
    onPlayClicked: () -> Unit,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: (() -> Unit)? = null
) {
    // Keyed on isPlaying, so a fresh holder with the matching drawable is created each time
    // playback flips; otherwise the icon would keep its first value.
    val playButtonIcon = remember(uiState.isPlaying) {
        mutableIntStateOf(
            if (uiState.isPlaying)
                R.drawable.ic_podcast_pause
            else
                R.drawable.ic_podcast_play
        )
    }

    // Border is applied before padding, so the 12dp and 16dp padding sits inside the border.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = Gray_6,
                shape = MaterialTheme.shapes.small
            )
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While downloading, the waveform and button are replaced entirely, so neither drag nor
        // play input is possible.
        if (uiState.downloadInProgress) {
            PodcastPlayerItemLoading()
        } else {
            // Weight 1 gives the column whatever width remains after the 48dp icon and the 8dp
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Progress is seeded from uiState; drags report through onProgressChange, and the
                // finish callback may be null.
                AudioWaveform(
                    modifier = Modifier.fillMaxWidth(),
                    waveformBrush = SolidColor(Gray_6),
                    progressBrush = SolidColor(Turquoise),
                    initialProgress = uiState.progress,
                    amplitudes = uiState.amplitudes,
                    onProgressChange = onProgressChange,
                    onProgressChangeFinished = onProgressChangeFinished,
                )
                // ContentOrLtr falls back to left-to-right when the text has no strong directional
                // characters, which keeps digit-only progress text in order.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiState.progressText,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = Gray,
                        fontFamily = numberFont,
                        textDirection = TextDirection.ContentOrLtr
                    )
                )
            }
            // The 48dp size matches the loading placeholder square, so the row keeps its layout
            // when loading ends.
            WelnovikIcon(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(onClick = onPlayClicked),
                icon = playButtonIcon.intValue,
            )
        }
    }
}

/**
 * The RowScope receiver is required for weight; the two boxes stand in for the weighted column and
 * the 48dp button.
 */
@Composable
private fun RowScope.PodcastPlayerItemLoading() {
    Box(
        modifier = Modifier
            .height(48.dp)
            .weight(1f)
            .shimmer()
            .background(Gray_2)
    )
    Box(
        modifier = Modifier
            .size(48.dp)
            .shimmer()
    )
}

@Preview
@Composable
private fun AudioWaveformScreenPreview() {
    PreviewWrapper {
        // Twenty amplitudes with values 0 through 19 give the waveform a rising shape; every other
        // state field keeps its default.
        PodcastPlayerItemContent(
            uiState = AudioWaveformUiState(
                amplitudes = List(20) { it }
            ),
            onPlayClicked = {},
            onProgressChange = {},
            onProgressChangeFinished = {},
        )
    }
}

@Preview
@Composable
private fun AudioWaveFormHeaderPreview() {
    PreviewWrapper {
        // Calls the stateful entry point, so the view model comes from the hiltViewModel default
        // and is not passed in.
        PodcastPlayerItem(
            podcastLink = "",
            podcastTitle = "",
            sendPlayPauseClickEvent = {},
        )
    }
}
