/*
 * Starts playback of the given video URL, then records a video click event with no properties.
 */
package com.welnovik.mobile_ui.home.screen

import com.welnovik.core.framwork.eventmanager.AppEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class VideoPlayClick(
    private val onPlayVideo: (videoUrl: String) -> Unit,
    private val sendUserInteractionEvent: (event: AppEvent, properties: ImmutableList<Pair<String, String>>) -> Unit,
) : (String) -> Unit {
    override fun invoke(videoUrl: String) {
        // Playback is requested before tracking, the reverse of the order the other click handlers
        // here use.
        onPlayVideo(videoUrl)
        sendUserInteractionEvent(AppEvent.ClickButtonNewHomeVideo, persistentListOf())
    }
}
