/*
 * Maps a podcast entry into the Podcast case of InvestmentSettingsItem; any of its JSON fields may
 * be absent.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastDto(
    @Json(name = "priority") val priority: Int?,
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "title") val title: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "podcast_link") val podcastLink: String?,
) : Dto{
    override fun asUiModel(): InvestmentSettingsItem.Podcast {
        // Only priority gets a default: a missing priority becomes 0, while a value such as 3
        // stays 3. The visibility, title, update time and link stay null when they are absent.
        return InvestmentSettingsItem.Podcast(
            priority = priority?:0,
            isVisible = isVisible,
            title = title,
            updatedAt = updatedAt,
            podcastLink = podcastLink
        )
    }
}
