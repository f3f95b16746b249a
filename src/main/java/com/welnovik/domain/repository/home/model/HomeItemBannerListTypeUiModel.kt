/*
 * Models a home item of banner-list type. It overrides thirteen fields of HomeItemDtoInfoUiModel
 * and passes each one by name to that base constructor. It adds its own immutable list of
 * BannerListInfoUiModel entries.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList

/**
 * No parameter has a default, so isVisible must be passed even when it is null. The info list is
 * non-null but may be empty.
 */
data class HomeItemBannerListTypeUiModel(
    override val action: String?,
    override val actionType: String?,
    override val button: String?,
    override val cover: String?,
    override val description: String?,
    override val link: String?,
    override val media: String?,
    override val priority: Int,
    override val tags: ImmutableList<String>?,
    override val title: String?,
    override val type: String,
    override val videoId: Int?,
    override val isVisible: Boolean?,
    val info: ImmutableList<BannerListInfoUiModel>,
) : HomeItemDtoInfoUiModel(
    action = action,
    actionType = actionType,
    button = button,
    cover = cover,
    description = description,
    link = link,
    media = media,
    priority = priority,
    tags = tags,
    title = title,
    type = type,
    videoId = videoId,
    isVisible = isVisible
)
