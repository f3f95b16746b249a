/*
 * Turns a composition home item from its network form into its UI model. It overrides each shared
 * field of the sealed base and forwards them to that constructor, but its info is a single
 * user-asset object rather than a list, converted once in asUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.home.model.HomeItemCompositionTypeUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

data class HomeItemCompositionTypeDto(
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
    val info: HomeItemInfoUserAssetDto
) : HomeItemDto(
    priority = priority,
    cover = cover,
    action = action,
    actionType = actionType,
    description = description,
    tags = tags,
    link = link,
    type = type,
    title = title,
    button = button,
    media = media,
    videoId = videoId,
    isVisible = isVisible
) {
    /**
     * Null tags stay null; any other tags become an immutable list.
     */
    override fun asUiModel(): HomeItemCompositionTypeUiModel {
        // The local info shadows the property, so the constructor call below receives the
        // converted UI value, not the raw DTO.
        val info = info.asUiModel()
        return HomeItemCompositionTypeUiModel(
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
    }

}
