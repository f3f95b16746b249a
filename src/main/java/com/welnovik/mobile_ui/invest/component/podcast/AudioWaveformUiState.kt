package com.welnovik.mobile_ui.invest.component.podcast

/**
 * State of the podcast player: waveform bars (1..10 each), playback progress as a 0..1 fraction,
 * the "mm:ss / mm:ss" text and whether the audio file is still being downloaded.
 */
data class AudioWaveformUiState(
    val amplitudes: List<Int> = emptyList(),
    val progress: Float = 0f,
    val progressText: String = "",
    val isPlaying: Boolean = false,
    val downloadInProgress: Boolean = true,
)
