/*
 * Describes one video by its title, link, cover photo, view count, type, duration and an Int isNew
 * flag.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class VideoUiModel(
    val title: String,
    val link: String,
    val viewCount: Int,
    val type: String,
    val duration: Int,
    val isNew: Int,
    val coverPhoto: String
): UiModel {
    companion object {
        /**
         * A fixed sample instance shared through the companion object, with an empty type and
         * isNew set to 0.
         */
        val PREVIEW = VideoUiModel(
            title =  "معرفی برنامه",
            link = "https://cdn.media-host.example/public/funds.mp4",
            viewCount =  10,
            type =  "",
            duration =  1000,
            isNew = 0,
            coverPhoto = "https://cdn.media-host.example/public/funds.jpeg"
        )
    }
}
