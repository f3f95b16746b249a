/*
 * Wraps one ExoPlayer and turns its state into a SharedFlow of events. Playing/paused changes are
 * pushed from a player listener. Positions come from a coroutine loop started on a caller-given
 * scope and stopped separately. setAudio must come before play; it replaces the media item and
 * prepares it. release ends the player, but it doesn't stop the position loop.
 */
package com.welnovik.mobile_ui.invest.component.podcast

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays one audio file with ExoPlayer and reports playing/paused changes and, while playing, the
 * position every [POSITION_UPDATE_INTERVAL_MS] ms as [Event]s.
 */
class AudioPlaybackManager(context: Context) {

    /**
     * The two events collectors receive: position in ms, and whether audio is actually playing.
     */
    sealed interface Event {
        data class PositionChanged(val position: Long) : Event
        data class PlayingChanged(val isPlaying: Boolean) : Event
    }

    /**
     * Owned by this instance and built from the given context. After release it can't be used
     * again.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * tryEmit never suspends. With no collectors the event is dropped. If the 16-slot buffer is
     * full, tryEmit returns false and the change is lost.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    /**
     * Holds the current position loop so a restart or stop can cancel it.
     */
    private var positionJob: Job? = null

    /**
     * Length of the loaded audio in ms; 0 until the player knows it.
     */
    val duration: Long
        get() = player.duration.coerceAtLeast(0L)

    init {
        // isPlaying also turns false while buffering or at the end of the audio, not only on
        // pause.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                _events.tryEmit(Event.PlayingChanged(isPlaying))
            }
        })
    }

    /**
     * Replaces any loaded item and starts loading it; playback doesn't begin until play. The title
     * goes into the item's metadata.
     */
    fun setAudio(uri: Uri, title: String) {
        player.setMediaItem(
            MediaItem.Builder()
                .setUri(uri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
                .build()
        )
        player.prepare()
    }

    fun play() = player.play()

    fun pause() = player.pause()

    fun seekTo(position: Long) = player.seekTo(position)

    /**
     * Cancels any earlier loop first, so repeated calls never run two loops. The loop reads the
     * player from the scope's dispatcher, which must be the player's own thread, as ExoPlayer
     * requires. While paused it keeps waking every interval without emitting.
     */
    fun startPositionUpdates(scope: CoroutineScope) {
        positionJob?.cancel()
        positionJob = scope.launch {
            while (isActive) {
                // emit may suspend here when the buffer is full, which slows the loop rather than
                // dropping positions.
                if (player.isPlaying) _events.emit(Event.PositionChanged(player.currentPosition))
                delay(POSITION_UPDATE_INTERVAL_MS)
            }
        }
    }

    /**
     * Clearing the job makes a later start begin a fresh loop.
     */
    fun stopPositionUpdates() {
        positionJob?.cancel()
        positionJob = null
    }

    /**
     * Doesn't cancel positionJob; stopping the loop is left to stopPositionUpdates or the end of
     * the scope.
     */
    fun release() = player.release()

    private companion object {
        const val POSITION_UPDATE_INTERVAL_MS = 200L
    }
}
