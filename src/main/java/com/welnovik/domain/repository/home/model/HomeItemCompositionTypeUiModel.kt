/*
 * Models a home item whose info is a typed HomeItemInfoUserAssetUiModel, alongside the shared base
 * fields inherited from HomeItemDtoInfoUiModel.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Each base property is overridden and passed back to the superclass constructor, so base and
 * data-class views agree; tags narrows to ImmutableList, which still satisfies the base List type.
 */
data class HomeItemCompositionTypeUiModel(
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
    val info: HomeItemInfoUserAssetUiModel
): HomeItemDtoInfoUiModel(priority, type, action, actionType, title, description, link, cover, media, tags, button, videoId, isVisible)
