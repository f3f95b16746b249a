/*
 * Holds one general-type home item as read from JSON and turns it into its UI model. Each field
 * overrides a field of HomeItemDto and is also passed to that base constructor, while info stays
 * local to this class. A shared DEFAULT instance in the companion object gives a fallback item.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.home.model.HomeItemGeneralTypeUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class HomeItemGeneralTypeDto(
    override val actionType: String?,
    override val button: String?,
    override val cover: String?,
    override val description: String?,
    override val action: String?,
    override val link: String?,
    override val media: String?,
    override val priority: Int,
    override val title: String?,
    override val tags: List<String>?,
    override val type: String,
    @Json(name = "video_id") override val videoId: Int?,
    @Json(name = "is_visible") override val isVisible: Boolean?,
    val info: Any?
) : HomeItemDto(
    type = type,
    priority = priority,
    action = action,
    actionType = actionType,
    title = title,
    description = description,
    link = link,
    cover = cover,
    media = media,
    tags = tags,
    button = button,
    videoId = videoId,
    isVisible = isVisible
) {
    /**
     * Copies every field across unchanged except tags, which becomes an immutable list, or stays
     * null when tags is null; info is passed on as its untyped value.
     */
    override fun asUiModel() : HomeItemGeneralTypeUiModel =
        HomeItemGeneralTypeUiModel(
            action = action,
            actionType = actionType,
            button = button,
            cover = cover,
            description = description,
            link = link,
            media = media,
            priority = priority,
            tags = tags?.toImmutableList(),
            title = title,
            type = type,
            videoId = videoId,
            isVisible = isVisible,
            info = info
        )

    companion object {
        // Has type "UNKNOWN", priority 1000 and every nullable field null; as one shared val,
        // every caller gets this same instance.
        val DEFAULT = HomeItemGeneralTypeDto(
            type = "UNKNOWN",
            priority = 1000,
            action = null,
            actionType = null,
            title = null,
            description = null,
            link = null,
            cover = null,
            media = null,
            tags = null,
            button = null,
            videoId = null,
            isVisible = null,
            info = null
        )
    }
}
