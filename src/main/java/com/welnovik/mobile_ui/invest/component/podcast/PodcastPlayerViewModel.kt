package com.welnovik.mobile_ui.invest.component.podcast

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class PodcastPlayerViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    val playbackManager = AudioPlaybackManager(context)

    private var _uiState = MutableStateFlow(AudioWaveformUiState())

    /**
     * Position updates start when the first collector arrives. WhileSubscribed(5000) keeps the
     * upstream alive for 5 s after the last collector leaves, so a quick rotation does not restart
     * it.
     */
    var uiState: StateFlow<AudioWaveformUiState> = _uiState
        .onStart { playbackManager.startPositionUpdates(viewModelScope) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            AudioWaveformUiState()
        )

    fun updateProgress(progress: Float) {
        // Progress is a 0..1 fraction of the duration, e.g. 0.25 × 200000 ms seeks to 50000 ms.
        val newPosition = (playbackManager.duration * progress).toLong()
        playbackManager.seekTo(newPosition)
        _uiState.update { it.copy(progress = progress) }
    }

    fun updatePlaybackState() {
        // This reads the shared state, which follows the last PlayingChanged event, not the player
        // directly.
        if (uiState.value.isPlaying) {
            playbackManager.pause()
        } else {
            playbackManager.play()
        }
    }

    fun pausePlayback() = playbackManager.pause()

    /**
     * Loads the audio from the given [url]. If the respective file does not exist in the app's
     * cache, it is downloaded and saved. The file is cached under the last path segment of the
     * URL. The file is then handed to the playback manager, amplitudes for the waveform
     * visualization are generated and playback events are observed.
     *
     * @param url the URL of the audio file
     * @param title the title of the episode
     */
    fun loadAudio(url: String, title: String) {
        viewModelScope.launch {
            try {
                val file = downloadToCache(url)
                playbackManager.setAudio(Uri.fromFile(file), title)
                _uiState.update { it.copy(downloadInProgress = !file.exists()) }

                launch { loadAudioAmplitudes() }
                // Collecting events never returns on its own, so it runs in its own child
                // coroutine and does not block the amplitude step. Both children are cancelled
                // with viewModelScope.
                launch { observePlaybackEvents() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Downloads the audio file from the given [url] and saves it to the app's cache. If a
     * non-empty file already exists, it is not downloaded again. The file is named after the
     * last path segment of the URL.
     *
     * @param url the URL of the audio file
     * @return the file that was downloaded from the given [url]
     */
    suspend fun downloadToCache(url: String): File = withContext(Dispatchers.IO) {
        val fileName = Uri.parse(url).lastPathSegment ?: url.substringAfterLast('/')
        val baseDir = context.cacheDir.canonicalFile
        val file = File(baseDir, fileName).canonicalFile
        // Canonical paths resolve "..", so a last path segment that escapes the cache directory
        // fails this prefix check. Adding the separator also rejects sibling directories whose
        // names merely start with the cache directory's name.
        if (!file.path.startsWith(baseDir.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }

        // An empty file counts as missing and is downloaded again over the same path.
        if (!file.exists() || file.length() == 0L) {
            val partFile = File(baseDir, "${file.name}.part")
            try {
                URL(url).openStream().use { input ->
                    partFile.outputStream().use { output -> input.copyTo(output) }
                }
                partFile.renameTo(file)
            } finally {
                partFile.delete()
            }
        }
        file
    }

    private suspend fun loadAudioAmplitudes() {
        try {
            // This yields 100 bars, each a value from 1 to 10 inclusive.
            val amplitudes: List<Int> = List(100) { (1..10).random() }
            _uiState.update { it.copy(amplitudes = amplitudes) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun observePlaybackEvents() {
        playbackManager.events.collectLatest { event ->
            when (event) {
                is AudioPlaybackManager.Event.PositionChanged -> {
                    updatePlaybackProgress(event.position)
                }

                is AudioPlaybackManager.Event.PlayingChanged -> {
                    updatePlayingState(event.isPlaying)
                }
            }
        }
    }

    private fun updatePlaybackProgress(position: Long) = _uiState.update { state ->
        state.copy(
            progress = position.toFloat() / playbackManager.duration,
            progressText = "${formatMillisToMinSec(position)} / ${formatMillisToMinSec(playbackManager.duration)}"
        )
    }

    private fun formatMillisToMinSec(millis: Long): String {
        // Whole seconds are truncated, e.g. 125900 ms gives 125 s, which is "02:05".
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "%02d:%02d".format(minutes, seconds)
    }

    private fun updatePlayingState(isPlaying: Boolean) {
        _uiState.update { state ->
            state.copy(isPlaying = isPlaying)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Updates stop before the player is released.
        playbackManager.stopPositionUpdates()
        playbackManager.release()
    }
}
