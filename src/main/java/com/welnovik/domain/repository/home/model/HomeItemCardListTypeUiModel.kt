/*
 * Models a home item of card-list type. It passes its thirteen overridden fields by name to the
 * HomeItemDtoInfoUiModel constructor and adds an immutable list of CardListInfoUiModel entries.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList

/**
 * isVisible defaults to true, so callers that omit it get a visible item, while an explicit null
 * still replaces that default. The parameter order differs from the banner model, so pass
 * arguments by name.
 */
data class HomeItemCardListTypeUiModel(
    override val actionType: String?,
    override val button: String?,
    override val cover: String?,
    override val description: String?,
    override val action: String?,
    override val link: String?,
    override val media: String?,
    override val priority: Int,
    override val title: String?,
    override val tags: ImmutableList<String>?,
    override val type: String,
    override val videoId: Int?,
    override val isVisible: Boolean? = true,
    val info: ImmutableList<CardListInfoUiModel>,

    ) : HomeItemDtoInfoUiModel(
    actionType = actionType,
    button = button,
    cover = cover,
    description = description,
    action = action,
    link = link,
    media = media,
    priority = priority,
    title = title,
    tags = tags,
    type = type,
    videoId = videoId,
    isVisible = isVisible
)
