/*
 * Represents a banner-list home item and converts it into its UI model. Its shared fields go up to
 * HomeItemDto, and it adds a list of BannerListInfoDto entries. asUiModel copies every field
 * across and turns both lists into immutable ones.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.home.model.HomeItemBannerListTypeUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class HomeItemBannerListTypeDto(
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

    val info: List<BannerListInfoDto>,
) : HomeItemDto(
    type = type,
    button = button,
    cover = cover,
    description = description,
    action = action,
    link = link,
    media = media,
    priority = priority,
    title = title,
    tags = tags,
    videoId = videoId,
    actionType = actionType,
    isVisible = isVisible
) {
    /**
     * A null tags list stays null rather than becoming empty. Each info entry is mapped through
     * its own asUiModel and then frozen with toImmutableList.
     */
    override fun asUiModel() = HomeItemBannerListTypeUiModel(
        actionType=actionType,
        priority=priority,
        type=type,
        action=action,
        media=media,
        title=title,
        description=description,
        link=link,
        cover=cover,
        tags=tags?.toImmutableList(),
        button=button,
        info = info.map { it.asUiModel() }.toImmutableList(),
        videoId=videoId,
        isVisible =isVisible,
    )
}
