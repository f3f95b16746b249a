/*
 * Holds whether the video player is shown, starting as true. updatePlay overwrites that flag, and
 * the screen observes it through the read-only showVideoPlayer flow.
 */
package com.welnovik.mobile_ui.common.video.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class VideoViewModel @Inject constructor( ) : ViewModel() {



    private val _showVideoPlayer = MutableStateFlow(true)

    val showVideoPlayer: StateFlow<Boolean> = _showVideoPlayer.asStateFlow()

    fun updatePlay(isPlaying: Boolean) {
        _showVideoPlayer.update { isPlaying }
    }
}
