/*
 * Turns a card-list home item from its network form into its UI model. The data class overrides
 * every shared field of the sealed base and passes the same values to the base constructor, and
 * asUiModel copies them across while converting each nested info entry.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.home.model.HomeItemCardListTypeUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toPersistentList

/**
 * Adds only the info list to the base fields; link falls back to an empty string when the
 * constructor gets no value for it.
 */
data class HomeItemCardListTypeDto(
    override val actionType: String?,
    override val button: String?,
    override val cover: String?,
    override val description: String?,
    override val action: String?,
    override val link: String? = "",
    override val media: String?,
    override val priority: Int,
    override val title: String?,
    override val tags: List<String>?,
    override val type: String,
    @Json(name = "video_id") override val videoId: Int?,
    @Json(name = "is_visible") override val isVisible: Boolean?,
    val info: List<CardListInfoDto>
) : HomeItemDto(
    priority = priority,
    type = type,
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
     * Null tags stay null; an info list of two entries yields two UI entries in the same order,
     * and an empty list yields an empty one.
     */
    override fun asUiModel(): HomeItemCardListTypeUiModel {
        return HomeItemCardListTypeUiModel(
            actionType = actionType,
            button = button,
            cover = cover,
            description = description,
            action = action,
            link = link,
            media = media,
            priority = priority,
            title = title,
            tags = tags?.toPersistentList(),
            type = type,
            videoId = videoId,
            isVisible = isVisible,
            info = info.map(CardListInfoDto::asUiModel).toPersistentList()
        )
    }
}
